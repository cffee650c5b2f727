/*
 * Serves catalogs from the api and turns its transfer model into the catalog entity.
 */
package com.m360.mobile.catalog.data

import com.m360.mobile.catalog.core.boundary.CatalogRepository
import com.m360.mobile.catalog.core.entity.Catalog
import com.m360.mobile.catalog.data.api.CatalogApi
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

class ApiCatalogRepository(private val api: CatalogApi) : CatalogRepository {

    /**
     * A success is mapped with toEntity. A failure is passed on as the same Either, unchanged.
     */
    override suspend fun getCatalog(groupId: Id<Group>?): Either<Catalog, Throwable> =
        when (val result = api.getCatalog(groupId)) {
            is Either.First -> Either.First(result.value.toEntity())
            is Either.Second -> result
        }
}
