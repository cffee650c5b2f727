/*
 * Fetches a catalog through the api client.
 */
package com.m360.mobile.catalog.data.api

import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient

class CatalogApi(private val client: ApiClient) {

    /**
     * A null group id asks for the path catalog/home.
     */
    suspend fun getCatalog(groupId: Id<Group>?): Either<ApiCatalog, Throwable> =
        client.get("catalog/${groupId?.raw ?: "home"}")
}
