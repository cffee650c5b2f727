/*
 * Screencast question presenter built from a coroutine scope, the element loader, its model
 * mapper, the shared error mapper and player analytics; it declares nothing beyond these
 * constructor properties.
 */
package com.m360.mobile.player.courseelements.ui.screencast.question.presenter

import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import kotlinx.coroutines.CoroutineScope

class ScreencastQuestionPresenter(
    private val scope: CoroutineScope,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val uiModelMapper: ScreencastQuestionUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val analytics: PlayerAnalytics,
)
