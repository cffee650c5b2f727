/*
 * Drives DiscoverPresenter against an in-memory CatalogRepository. Each test sets the repository's
 * answer per group id in catalogs, and every call is logged in requested. started builds and
 * starts the presenter and lets its first load finish. collected subscribes to a flow right away,
 * so emissions made afterwards are captured. The tests follow uiModel through Error, Loading,
 * Content and Unavailable, and check the alerts and navigations a click produces and the carousel
 * position.
 */
package com.m360.mobile.catalog.ui.presenter

import com.m360.mobile.catalog.core.boundary.CatalogRepository
import com.m360.mobile.catalog.core.entity.Catalog
import com.m360.mobile.catalog.core.entity.Catalog.Training.Kind
import com.m360.mobile.catalog.ui.model.DiscoverUiModel
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import com.m360.mobile.util.ui.Strings
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: the alerts' texts come from the app's strings.
@RunWith(RobolectricTestRunner::class)
class DiscoverPresenterTest {
    private val course = Catalog.Training("c1", "Course", Kind.COURSE)
    private val workshop = Catalog.Training("w1", "Workshop", null, "https://example.com/w1")
    private val groupId = Id<Group>("g1")
    /**
     * getValue throws for an absent key, so a test must set a catalog for every group id the
     * presenter will request.
     */
    private val catalogs = mutableMapOf<Id<Group>?, Either<Catalog, Throwable>>()
    private val requested = mutableListOf<Id<Group>?>()
    private val repository = object : CatalogRepository {
        // The id is added only after getValue succeeds, so requested lists, in order, the loads
        // that reached the repository.
        override suspend fun getCatalog(groupId: Id<Group>?) = catalogs.getValue(groupId).also { requested += groupId }
    }

    private fun catalog(vararg trainings: Catalog.Training) =
        Success(Catalog(listOf(Catalog.Section("s", "Section", trainings.toList()))))

    /**
     * position is the carousel index of the single section, and isRefreshing marks a refresh
     * running over content already shown. The trainings are vararg after two defaulted parameters,
     * so callers pass position and isRefreshing explicitly.
     */
    private fun content(position: Int = 0, isRefreshing: Boolean = false, vararg trainings: Catalog.Training) =
        DiscoverUiModel.Content(listOf(DiscoverUiModel.Section("s", "Section", trainings.toList(), position)), isRefreshing)

    private fun TestScope.started(groupId: Id<Group>?) =
        DiscoverPresenter(this, repository).apply { start(groupId, true) }.also { advanceUntilIdle() }

    private fun <T> TestScope.collected(flow: Flow<T>) =
        mutableListOf<T>().also { backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { flow.toList(it) } }

    @Test
    fun anErrorOffersARetryAndAFailedRefreshKeepsTheContent() = runTest {
        catalogs[null] = Failure(IOException())
        val presenter = started(null)
        val alerts = collected(presenter.alert)
        assertEquals(DiscoverUiModel.Error, presenter.uiModel.value)

        catalogs[null] = catalog(course)
        // From the Error state, a refresh goes to Loading rather than to a refreshing Content.
        presenter.onRefresh()
        assertEquals(DiscoverUiModel.Loading, presenter.uiModel.value)
        advanceUntilIdle()
        assertEquals(content(0, false, course), presenter.uiModel.value)

        catalogs[null] = Failure(IOException())
        // With content shown, a failed refresh keeps the content with isRefreshing true while it
        // runs. When it ends, the flag clears and a single refresh-error alert is emitted.
        presenter.onRefresh()
        assertEquals(content(0, true, course), presenter.uiModel.value)
        advanceUntilIdle()
        assertEquals(content(0, false, course), presenter.uiModel.value)
        assertEquals(listOf(DiscoverPresenter.Alert(Strings["catalog_refresh_error"])), alerts)
    }

    @Test
    fun aNewGroupLoadsItsCatalogAndAnEmptyOneOffersTheHomeGroup() = runTest {
        catalogs[null] = catalog(course)
        catalogs[groupId] = catalog(workshop)
        catalogs[Id("empty")] = catalog()
        val presenter = started(null)

        // Asking again for null, the group already loaded, makes no request. Only groupId reaches
        // the repository, as requested shows.
        presenter.loadWithGroupId(null)
        presenter.loadWithGroupId(groupId)
        advanceUntilIdle()
        assertEquals(content(0, false, workshop), presenter.uiModel.value)
        assertEquals(listOf(null, groupId), requested)

        // A catalog whose only section has no trainings maps to Unavailable, not to an empty
        // Content.
        presenter.loadWithGroupId(Id("empty"))
        advanceUntilIdle()
        assertEquals(DiscoverUiModel.Unavailable, presenter.uiModel.value)
    }

    @Test
    fun aTrainingNavigatesByItsKindOrAlertsWithItsLink() = runTest {
        catalogs[null] = catalog(course, workshop)
        val presenter = started(null)
        val navigations = collected(presenter.navigation)
        val alerts = collected(presenter.alert)

        // The course has kind COURSE and yields a course navigation by its id. The workshop has no
        // kind but a URL, so it yields an alert carrying that URL and no navigation.
        presenter.onTrainingClick(course)
        presenter.onTrainingClick(workshop)

        assertEquals(listOf(CourseNavigator.Navigation(Id("c1"))), navigations)
        val alert = DiscoverPresenter.Alert(Strings["catalog_training_not_in_app"], "https://example.com/w1")
        assertEquals(listOf(alert), alerts)
    }

    @Test
    fun theCarouselMovesWithinItsTrainings() = runTest {
        catalogs[null] = catalog(course, workshop)
        val presenter = started(null)

        // Going back from position 0 stays at 0. Two forward moves over two trainings stop at 1,
        // the last index.
        presenter.onCarouselNavigation("s", forward = false)
        assertEquals(content(0, false, course, workshop), presenter.uiModel.value)
        presenter.onCarouselNavigation("s", forward = true)
        presenter.onCarouselNavigation("s", forward = true)
        assertEquals(content(1, false, course, workshop), presenter.uiModel.value)
    }
}
