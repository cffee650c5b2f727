package com.m360.mobile.catalog.core.boundary

import com.m360.mobile.catalog.core.entity.Catalog
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface CatalogRepository {
    /** The catalog of [groupId], or of the home group for null. */
    suspend fun getCatalog(groupId: Id<Group>?): Either<Catalog, Throwable>
}
