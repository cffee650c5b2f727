/*
 * Extends Old_QuestionPresenter with its Loading state and Error builder. It keeps the selected
 * choice ids in an insertion-ordered set, which the mapper renders and values sends.
 */
package com.m360.mobile.player.courseelements.ui.multiplechoices.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SaveUserAnswerInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.question.presenter.Old_QuestionPresenter
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel
import kotlinx.coroutines.CoroutineScope

/** A multiple-choice question: a click selects a choice or unselects it; the selected ones are sent. */
class MultipleChoicesQuestionPresenter(
    scope: CoroutineScope,
    private val uiModelMapper: MultipleChoicesQuestionUiModelMapper,
    errorViewMapper: CourseElementErrorViewMapper,
    getCourseElementInteractor: GetCourseElementInteractor,
    saveUserAnswerInteractor: SaveUserAnswerInteractor,
    sendUserAnswerInteractor: SendUserAnswerInteractor,
    analytics: PlayerAnalytics,
) : Old_QuestionPresenter<ChoiceQuestionUiModel>(
    scope, errorViewMapper, getCourseElementInteractor, sendUserAnswerInteractor, ChoiceQuestionUiModel.Loading, ChoiceQuestionUiModel::Error,
) {
    /**
     * The set holds no duplicate ids and keeps the order in which choices were first selected.
     */
    private val selected = linkedSetOf<String>()

    fun onChoiceClick(choiceId: String) {
        // remove returns false when the id was absent, and only then is the id added. Example:
        // clicking a, b, then a leaves [b].
        if (!selected.remove(choiceId)) selected += choiceId
        showContent()
    }

    /**
     * The mapper receives the live set, and it keeps the question's item order whatever the click
     * order.
     */
    override fun content(element: CourseElement) = uiModelMapper.map(element, selected)

    /**
     * Sends a copy in selection order. Example: clicking c then a sends ["c", "a"].
     */
    override fun values() = selected.toList()
}
