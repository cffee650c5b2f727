/*
 * Runs CachedWorkspaceRepository against a real WorkspaceDao on the Robolectric context and a
 * WorkspaceApi that calls a StubServer on loopback, seeded from a temporary JSON file. signIn
 * stores the user id in the AccountRepository that WorkspaceApi receives. value and error unwrap
 * an Either by casting, so an unexpected branch fails the test with a ClassCastException. The
 * tests cover the freshness window, storing API results in the DAO, which missing list's error
 * comes back, and getOrCreate reading from the DAO.
 */
package com.m360.mobile.workspace.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.Timestamp
import com.m360.mobile.util.network.ApiClient
import com.m360.mobile.util.network.UrlConfigProvider
import com.m360.mobile.workspace.core.entity.History
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace
import com.m360.mobile.workspace.data.api.WorkspaceApi
import com.m360.mobile.workspace.data.database.WorkspaceDao
import com.m360.stubs.StubServer
import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachedWorkspaceRepositoryTest {

    // u1 has all three lists, u2 nothing, u3 no completed list.
    private val server = StubServer(File.createTempFile("workspace", ".json").apply {
        // For a missing user or list the stub answers 404, and the error messages the tests check
        // name that list's path.
        writeText(
            """{"users": {
                "u1": {"workspace": {"started": [{"id": "c1", "type": "course"}, {"id": "p1", "type": "path"}],
                                     "assigned": ["p2"], "completed": [{"id": "c2", "type": "course"}]}},
                "u3": {"workspace": {"started": [], "assigned": []}}}}"""
        )
    })
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val account = AccountRepository(context.getSharedPreferences("account", 0))
    private val dao = WorkspaceDao(context)
    private val repository = CachedWorkspaceRepository(
        dao,
        WorkspaceApi(ApiClient(UrlConfigProvider(context.getSharedPreferences("api", 0)).apply { apiContainerPort = server.port }), account),
    )
    private val started = setOf(TrainingId.CourseId(Id("c1")), TrainingId.PathId(Id("p1")))

    @After
    fun tearDown() = server.stop()

    private fun signIn(userId: String) = userId.also { account.userId = it }

    private fun <T> Either<T, Throwable>.value() = (this as Either.First).value

    private fun Either<*, Throwable>.error() = (this as Either.Second).value.message.orEmpty()

    @Test
    fun `workspace comes from a fresh cache, else from the API and is stored back`() = runBlocking {
        val user = signIn("u1")
        // The DAO starts empty, so this load comes from the API: p2 assigned, and c1 and p1
        // started. syncedAt cannot be known in advance, so it is copied from the result.
        val loaded = repository.get(user, 1.hours).value()
        assertEquals(Workspace(user, setOf(Id("p2")), started, loaded.syncedAt), loaded)
        assertEquals(loaded, dao.get(user).value())

        val fresh = Workspace(user, emptySet(), emptySet(), Timestamp.now())
        // A workspace stamped now is inside the one hour window, so get returns it unchanged.
        dao.store(fresh)
        assertEquals(fresh, repository.get(user, 1.hours).value())

        // Timestamp(0) is outside the window, so get reloads from the API and stores the started
        // trainings back in the DAO.
        dao.store(fresh.copy(syncedAt = Timestamp(0)))
        assertEquals(started, repository.get(user, 1.hours).value().startedTrainings)
        assertEquals(started, dao.get(user).value().startedTrainings)
    }

    @Test
    fun `history loads its three lists from the API, is stored, then served fresh`() = runBlocking {
        val user = signIn("u1")
        val loaded = repository.getHistory(user, 1.hours).value()
        assertEquals(History(user, setOf(Id("p2")), started, setOf(TrainingId.CourseId(Id("c2"))), loaded.syncedAt), loaded)
        assertEquals(loaded, dao.getHistory(user).value())

        // Clearing the completed list makes the stored history differ from the API's, which shows
        // that the second call is served from the cache.
        val fresh = loaded.copy(completedTrainings = emptySet())
        dao.storeHistory(fresh)
        assertEquals(fresh, repository.getHistory(user, 1.hours).value())
    }

    @Test
    fun `failed API calls leave the cache, return the started error first, and getOrCreate falls back to the DAO`() = runBlocking {
        val user = signIn("u2")
        val stale = Workspace(user, setOf(Id("p9")), emptySet(), Timestamp(0))
        dao.store(stale)
        // u2 has no data, so its started list fails first and both calls return that error. The
        // stale workspace stays cached, and no history gets stored.
        assertTrue(repository.get(user, 1.hours).error().contains("workspace/started"))
        assertTrue(repository.getHistory(user, 1.hours).error().contains("workspace/started"))
        assertEquals(stale, dao.get(user).value())
        assertTrue(dao.getHistory(user) is Either.Second)

        signIn("u3")
        // u3 has started and assigned lists but no completed one, so the history call fails on
        // completed.
        assertTrue(repository.getHistory("u3", 1.hours).error().contains("workspace/completed"))

        signIn("u4")
        // u4 has no cache and no server data, and getOrCreate yields an empty workspace at
        // Timestamp(0). For u2 it returns the stale DAO entry despite its age.
        assertEquals(Workspace("u4", emptySet(), emptySet(), Timestamp(0)), repository.getOrCreate("u4").value())
        assertEquals(stale, repository.getOrCreate(user).value())
    }
}
