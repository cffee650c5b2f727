/*
 * Drives the discover screen. It loads a group's catalog through the repository into a state flow
 * of ui models, and emits navigation targets and alerts as one-shot events. start must be called
 * first, because it sets the group that every later load and refresh uses. Each load cancels the
 * one still running, so the ui model reflects only the latest load. Clicks on search and on
 * trainings choose a navigation target, or raise an alert when the app cannot open the training.
 */
package com.m360.mobile.catalog.ui.presenter

import com.m360.mobile.catalog.core.boundary.CatalogRepository
import com.m360.mobile.catalog.core.entity.Catalog
import com.m360.mobile.catalog.core.entity.Catalog.Training.Kind
import com.m360.mobile.catalog.ui.model.DiscoverUiModel
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.deeplink.navigation.ExternalNavigator
import com.m360.mobile.externalplugin.navigation.ExternalPluginNavigator
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.search.navigation.SearchNavigator
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.toId
import com.m360.mobile.util.ui.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All loads run in the given scope, so cancelling that scope stops any load in progress.
 */
class DiscoverPresenter(
    private val scope: CoroutineScope,
    private val repository: CatalogRepository,
) {
    /** Something to tell the user, with a link to copy; an empty text shows nothing. */
    data class Alert(val alert: String, val url: String? = null)

    /**
     * Starts as Loading, before any call to start.
     */
    private val mutableUiModel = MutableStateFlow<DiscoverUiModel>(DiscoverUiModel.Loading)
    val uiModel = KmpStateFlow(mutableUiModel.asStateFlow())

    // One flow for every navigator, each taking its own navigation type.
    private val mutableNavigation = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * tryEmit never suspends. With no collector the event is lost, and at most one event can wait
     * in the buffer for a slow collector.
     */
    val navigation = KmpFlow(mutableNavigation)

    private val mutableAlert = MutableSharedFlow<Alert>(extraBufferCapacity = 1)
    val alert = KmpFlow(mutableAlert)

    /**
     * The group of the catalog that is shown or loading. Null means the home group.
     */
    private var groupId: Id<Group>? = null
    /**
     * The load in progress, cancelled when a new one begins.
     */
    private var loading: Job? = null

    /**
     * Sets the group, then loads. With showLoading false, content already shown stays on screen
     * during the load.
     */
    fun start(groupId: Id<Group>?, showLoading: Boolean) {
        this.groupId = groupId
        load(showLoading)
    }

    /** Loads the catalog of [groupId] unless it is the one already shown. */
    fun loadWithGroupId(groupId: Id<Group>?) {
        // For example, calling this again with the group already shown does nothing, while a
        // different group replaces the content with Loading.
        if (groupId != this.groupId) start(groupId, true)
    }

    /** Loads again; shown content stays while it refreshes. */
    fun onRefresh() = load(mutableUiModel.value !is DiscoverUiModel.Content)

    fun onSearchSelected() {
        mutableNavigation.tryEmit(SearchNavigator.Navigation())
    }

    /**
     * Search opens with no section, and see all passes the section id.
     */
    fun onSeeAllClick(sectionId: String) {
        mutableNavigation.tryEmit(SearchNavigator.Navigation(sectionId))
    }

    /** Moves the carousel of [sectionId] by one training, within its trainings. */
    fun onCarouselNavigation(sectionId: String, forward: Boolean) = mutableUiModel.update { model ->
        if (model !is DiscoverUiModel.Content) return@update model
        model.copy(
            sections = model.sections.map {
                if (it.id != sectionId) return@map it
                // For example, with three trainings, position 2 stays at 2 going forward and
                // position 0 stays at 0 going back. Shown sections always have at least one
                // training, so the range is never empty.
                it.copy(position = (it.position + if (forward) 1 else -1).coerceIn(0, it.trainings.lastIndex))
            },
        )
    }

    fun onTrainingClick(training: Catalog.Training) {
        val navigation = when (training.kind) {
            Kind.COURSE -> CourseNavigator.Navigation(training.id.toId())
            Kind.PATH -> PathNavigator.Navigation(training.id.toId())
            // External content needs a url. Without one, it takes the alert path below.
            Kind.EXTERNAL_CONTENT -> training.url?.let(ExternalNavigator::Navigation)
            Kind.EXTERNAL_PLUGIN -> ExternalPluginNavigator.Navigation(training.id)
            null -> null
        }
        // A null kind, or external content with no url, falls back to an alert carrying the
        // training's url, which may be null.
        if (navigation != null) {
            mutableNavigation.tryEmit(navigation)
        } else {
            mutableAlert.tryEmit(Alert(Strings["catalog_training_not_in_app"], training.url))
        }
    }

    private fun load(showLoading: Boolean) {
        val shown = mutableUiModel.value
        // Content already shown stays, with isRefreshing set, only when showLoading is false. In
        // every other case, including a first load, the model becomes Loading.
        mutableUiModel.value = if (!showLoading && shown is DiscoverUiModel.Content) {
            shown.copy(isRefreshing = true)
        } else {
            DiscoverUiModel.Loading
        }
        // The group is captured before launching, so the result is mapped for the group that was
        // requested even if start changes it later.
        val groupId = groupId
        loading?.cancel()
        loading = scope.launch {
            val result = repository.getCatalog(groupId)
            // The model is read after the call returns, so a failure is judged against what is
            // shown at that moment.
            val current = mutableUiModel.value
            mutableUiModel.value = when (result) {
                is Either.First -> result.value.toUiModel(groupId)
                // A failed refresh keeps the content and says so.
                is Either.Second -> if (current is DiscoverUiModel.Content) {
                    mutableAlert.tryEmit(Alert(Strings["catalog_refresh_error"]))
                    current.copy(isRefreshing = false)
                } else {
                    // With no content shown, a failure gives Error, which offers a retry.
                    DiscoverUiModel.Error
                }
            }
        }
    }

    private fun Catalog.toUiModel(groupId: Id<Group>?): DiscoverUiModel {
        // Sections with no trainings are dropped.
        val shown = sections.filter { it.trainings.isNotEmpty() }
        // For example, a group whose sections are all empty gives Unavailable, while the home
        // group (null) gives Content with no sections.
        return if (shown.isEmpty() && groupId != null) {
            DiscoverUiModel.Unavailable
        } else {
            DiscoverUiModel.Content(shown.map { DiscoverUiModel.Section(it.id, it.title, it.trainings) })
        }
    }
}
