/*
 * Fetches the signed-in user's started, assigned and completed lists through ApiClient. Each is a
 * GET under the same user path, decoded to ApiTrainingId or ApiPathId lists, and errors come back
 * as Either failures.
 */
package com.m360.mobile.workspace.data.api

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient

/** The signed-in user's workspace lists. */
class WorkspaceApi(private val client: ApiClient, private val accounts: AccountRepository) {

    suspend fun getWorkspaceStarted(): Either<List<ApiTrainingId>, Throwable> = client.get(path("started"))

    suspend fun getWorkspaceAssigned(): Either<List<ApiPathId>, Throwable> = client.get(path("assigned"))

    suspend fun getWorkspaceCompleted(): Either<List<ApiTrainingId>, Throwable> = client.get(path("completed"))

    /**
     * userId is read on each call; userId u1 with "started" gives users/u1/workspace/started.
     */
    private fun path(list: String) = "users/${accounts.userId}/workspace/$list"
}
