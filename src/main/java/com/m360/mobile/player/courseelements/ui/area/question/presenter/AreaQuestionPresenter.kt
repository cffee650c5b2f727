/*
 * Holds the private dependencies for an area question: a coroutine scope, its UI model and error
 * view mappers, and the interactors that get the course element, save the user answer and send it.
 * It also holds player analytics.
 */
package com.m360.mobile.player.courseelements.ui.area.question.presenter

import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SaveUserAnswerInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * Every dependency is a private val, so only code inside this class can reach the scope, mappers
 * and interactors.
 */
class AreaQuestionPresenter(
    private val scope: CoroutineScope,
    private val uiModelMapper: AreaQuestionUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val saveUserAnswerInteractor: SaveUserAnswerInteractor,
    private val sendUserAnswerInteractor: SendUserAnswerInteractor,
    private val analytics: PlayerAnalytics,
)
