/*
 * Sheet presenter built from a coroutine scope, its model and error mappers, interactors for the
 * course element, the sheet PDF, media and media-viewer navigation, and player analytics.
 */
package com.m360.mobile.player.courseelements.ui.sheet.presenter

import com.m360.mobile.media.core.interactor.GetMediaInteractor
import com.m360.mobile.media.ui.navigation.GetMediaViewerNavigationInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetSheetPdfInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * All eight dependencies are private constructor properties, and the class declares no other
 * members.
 */
class SheetPresenter(
    private val scope: CoroutineScope,
    private val uiModelMapper: SheetUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val getSheetPdfInteractor: GetSheetPdfInteractor,
    private val getMediaInteractor: GetMediaInteractor,
    private val analytics: PlayerAnalytics,
    private val getMediaViewerNavigationInteractor: GetMediaViewerNavigationInteractor,
)
