/*
 * Keeps the one clicked item id on top of the shared legacy presenter, re-rendering on each click
 * and sending that id on submit.
 */
package com.m360.mobile.player.courseelements.ui.truefalse.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.question.presenter.Old_QuestionPresenter
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel
import kotlinx.coroutines.CoroutineScope

/** A true/false statement: the last of its two items (true, false) clicked is the answer sent. */
class Old_TrueFalseQuestionPresenter(
    scope: CoroutineScope,
    getCourseElementInteractor: GetCourseElementInteractor,
    sendUserAnswerInteractor: SendUserAnswerInteractor,
    errorViewMapper: CourseElementErrorViewMapper,
    analytics: PlayerAnalytics,
) : Old_QuestionPresenter<ChoiceQuestionUiModel>(
    scope, errorViewMapper, getCourseElementInteractor, sendUserAnswerInteractor, ChoiceQuestionUiModel.Loading, ChoiceQuestionUiModel::Error,
) {
    /**
     * Null until the first click; each click replaces it, so at most one id is held.
     */
    private var selected: String? = null

    /**
     * Needs a loaded element, since showContent asserts one; the id is not checked against the
     * items.
     */
    fun onChoiceClick(choiceId: String) {
        selected = choiceId
        showContent()
    }

    /**
     * Marks only the item equal to selected: items t and f with selected f render t unselected and
     * f selected.
     */
    override fun content(element: CourseElement) = with(element.question!!) {
        ChoiceQuestionUiModel.Content(text, items.map { ChoiceUiModel(it.id, it.text, isSelected = it.id == selected) }, canEditAnswer = true)
    }

    /**
     * Empty when nothing was clicked, else a single value.
     */
    override fun values() = listOfNotNull(selected)
}
