/*
 * Holds private dependencies for a media course element: a coroutine scope, its UI model and error
 * view mappers, and interactors that get the course element, the media and the media viewer
 * navigation. It also holds player analytics.
 */
package com.m360.mobile.player.courseelements.ui.media.presenter

import com.m360.mobile.media.core.interactor.GetMediaInteractor
import com.m360.mobile.media.ui.navigation.GetMediaViewerNavigationInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import kotlinx.coroutines.CoroutineScope

class MediaPresenter(
    private val scope: CoroutineScope,
    private val uiModelMapper: MediaUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val getMediaInteractor: GetMediaInteractor,
    private val analytics: PlayerAnalytics,
    private val getMediaViewerNavigationInteractor: GetMediaViewerNavigationInteractor,
)
