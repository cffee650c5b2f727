/*
 * Serves a user's workspace and training history from the local DAO when the cached copy is fresh
 * enough; otherwise it rebuilds the data from the API and writes it back. Both get and getHistory
 * check the DAO result's syncedAt against the caller's freshness and return early on a hit. On a
 * miss they run the API calls concurrently inside a coroutineScope and combine the fetched sets
 * into one entity stamped with Timestamp.now(). Only a successful result is stored, and
 * getOrCreate builds on get, falling back to the DAO's own creation.
 */
package com.m360.mobile.workspace.data

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import com.m360.mobile.util.Timestamp
import com.m360.mobile.util.toId
import com.m360.mobile.workspace.core.boundary.WorkspaceRepository
import com.m360.mobile.workspace.core.entity.History
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace
import com.m360.mobile.workspace.data.api.WorkspaceApi
import com.m360.mobile.workspace.data.database.WorkspaceDao
import kotlin.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Uses dao as the cache and api as the source, and keeps no state of its own beyond these two.
 */
class CachedWorkspaceRepository(
    private val dao: WorkspaceDao,
    private val api: WorkspaceApi,
) : WorkspaceRepository {
    
    override suspend fun get(
        userId: String,
        freshness: Duration,
    ): Either<Workspace, Throwable> {
        // A cached workspace only counts while it was synced within the given freshness
        fun Either<Workspace, Throwable>.takeIfFreshEnough(): Either<Workspace, Throwable> = when (this) {
            is Either.First -> try {
                // A stale workspace becomes null here, and the throw turns it into a
                // NoSuchElementException, so a stale cache and a missing one follow the same
                // failure path below.
                val workspace = value.takeIf { it.syncedAt.isFreshEnough(freshness) }
                    ?: throw NoSuchElementException("Workspace is not fresh enough")
                Success(workspace)
            } catch (e: Throwable) {
                // Also catches anything thrown by isFreshEnough, so an error in the cache check is
                // treated as a miss instead of escaping get.
                Failure(e)
            }
            is Either.Second -> Either.second(value)
        }

        // Only the First side returns early. Any Second from the DAO, whether an error or
        // staleness, leads to the network fetch, and that cache error itself is never returned.
        val fetched: Either<Workspace, Throwable> = when (val cached = dao.get(userId).takeIfFreshEnough()) {
            is Either.First -> return Success(cached.value)
            // Missing or stale cache: load from the API
            is Either.Second -> coroutineScope {
                // The started and assigned requests run concurrently as children of the scope.
                // Each maps the API items to ids and collapses duplicates with toSet.
                val started = async<Either<Set<TrainingId>, Throwable>> {
                    when (val trainings = api.getWorkspaceStarted()) {
                        is Either.First -> Either.first(trainings.value
                            .map { it.toEntity() }
                            .toSet())
                        is Either.Second -> Either.second(trainings.value)
                    }
                }
                val assigned = async<Either<Set<Id<Path>>, Throwable>> {
                    when (val trainings = api.getWorkspaceAssigned()) {
                        is Either.First -> Either.first(trainings.value
                            .map { it.toId() }
                            .toSet())
                        is Either.Second -> Either.second(trainings.value)
                    }
                }
                // Both awaits finish before either result is examined, so the assigned request
                // always completes even when started has failed.
                val startedTrainings = started.await()
                val assignedTrainings = assigned.await()
                // If both calls fail, the started error is reported and the assigned error is
                // dropped. A Workspace is built only when both succeed, with syncedAt set to now,
                // so later reads within the freshness window hit the cache.
                when (startedTrainings) {
                    is Either.First -> when (assignedTrainings) {
                        is Either.First -> Either.first(
                            Workspace(
                                userId = userId,
                                assignedTrainings = assignedTrainings.value,
                                startedTrainings = startedTrainings.value,
                                syncedAt = Timestamp.now(),
                            )
                        )
                        is Either.Second -> Either.second(assignedTrainings.value)
                    }
                    is Either.Second -> Either.second(startedTrainings.value)
                }
            }
        }
        // A failed fetch writes nothing, so whatever row the DAO already holds, stale or not,
        // stays untouched.
        if (fetched is Either.First) {
            dao.store(fetched.value)
        }
        // Returns the freshly built value, not a re-read from the DAO.
        return fetched
    }
    
    /**
     * Follows the same cache-then-fetch flow as get, adds a third concurrent request for completed
     * trainings, and writes through storeHistory, so history is cached apart from the workspace.
     */
    override suspend fun getHistory(
        userId: String,
        freshness: Duration,
    ): Either<History, Throwable> {
        // A cached history only counts while it was synced within the given freshness
        fun Either<History, Throwable>.takeIfFreshEnough(): Either<History, Throwable> = when (this) {
            is Either.First -> try {
                // A stale history is turned into a failure here, the same way as in get, so it
                // triggers a refetch.
                val history = value.takeIf { it.syncedAt.isFreshEnough(freshness) }
                    ?: throw NoSuchElementException("Workspace is not fresh enough")
                Success(history)
            } catch (e: Throwable) {
                Failure(e)
            }
            is Either.Second -> Either.second(value)
        }

        val fetched: Either<History, Throwable> = when (val cached = dao.getHistory(userId = userId).takeIfFreshEnough()) {
            is Either.First -> return Success(cached.value)
            // Missing or stale cache: load from the API
            is Either.Second -> coroutineScope {
                val started = async<Either<Set<TrainingId>, Throwable>> {
                    when (val trainings = api.getWorkspaceStarted()) {
                        is Either.First -> Either.first(trainings.value
                            .map { it.toEntity() }
                            .toSet())
                        is Either.Second -> Either.second(trainings.value)
                    }
                }
                val assigned = async<Either<Set<Id<Path>>, Throwable>> {
                    when (val trainings = api.getWorkspaceAssigned()) {
                        is Either.First -> Either.first(trainings.value
                            .map { it.toId() }
                            .toSet())
                        is Either.Second -> Either.second(trainings.value)
                    }
                }
                // Runs alongside the other two requests, and completed items map through toEntity
                // just like the started ones.
                val completed = async<Either<Set<TrainingId>, Throwable>> {
                    when (val trainings = api.getWorkspaceCompleted()) {
                        is Either.First -> Either.first(trainings.value
                            .map { it.toEntity() }
                            .toSet())
                        is Either.Second -> Either.second(trainings.value)
                    }
                }
                
                // All three awaits complete before the nested checks run. Errors are reported in
                // the order started, assigned, completed, so only the first failing one is
                // returned.
                val startedTrainings = started.await()
                val assignedTrainings = assigned.await()
                val completedTrainings = completed.await()
                when (startedTrainings) {
                    is Either.First -> when (assignedTrainings) {
                        is Either.First -> when (completedTrainings) {
                            is Either.First -> Either.first(
                                History(
                                    userId = userId,
                                    assignedTrainings = assignedTrainings.value,
                                    startedTrainings = startedTrainings.value,
                                    completedTrainings = completedTrainings.value,
                                    syncedAt = Timestamp.now(),
                                )
                            )
                            is Either.Second -> Either.second(completedTrainings.value)
                        }
                        is Either.Second -> Either.second(assignedTrainings.value)
                    }
                    is Either.Second -> Either.second(startedTrainings.value)
                }
            }
        }
        if (fetched is Either.First) {
            // Stores only a fully successful history; if any of the three calls fails, nothing is
            // written.
            dao.storeHistory(fetched.value)
        }
        return fetched
    }
    
    /**
     * Calls get with Duration.INFINITE as freshness. Any failure from get, including one from the
     * API fetch, is discarded, and dao.getOrCreate decides the result.
     */
    override suspend fun getOrCreate(userId: String): Either<Workspace, Throwable> =
        when (val workspace = get(userId = userId, freshness = Duration.INFINITE)) {
            is Either.First -> Success(workspace.value)
            is Either.Second -> dao.getOrCreate(userId)
        }
}
