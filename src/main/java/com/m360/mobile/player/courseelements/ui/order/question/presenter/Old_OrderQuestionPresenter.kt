/*
 * Extends Old_QuestionPresenter with its Loading state and Error builder. It keeps the current
 * item order as a list of ids, which the first content call fills from the question, onItemMoved
 * rearranges and values sends.
 */
package com.m360.mobile.player.courseelements.ui.order.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.question.presenter.Old_QuestionPresenter
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel
import kotlinx.coroutines.CoroutineScope

/** An order question: items are moved until in the learner's order, which is sent (item ids). */
class Old_OrderQuestionPresenter(
    scope: CoroutineScope,
    private val uiModelMapper: Old_OrderQuestionUiModelMapper,
    errorViewMapper: CourseElementErrorViewMapper,
    getCourseElementInteractor: GetCourseElementInteractor,
    sendUserAnswerInteractor: SendUserAnswerInteractor,
    analytics: PlayerAnalytics,
) : Old_QuestionPresenter<ChoiceQuestionUiModel>(
    scope, errorViewMapper, getCourseElementInteractor, sendUserAnswerInteractor, ChoiceQuestionUiModel.Loading, ChoiceQuestionUiModel::Error,
) {
    /**
     * Holds item ids and starts empty until content fills it.
     */
    private val order = mutableListOf<String>()

    fun onItemMoved(from: Int, to: Int) {
        // Removes first, then inserts at to in the shortened list. Example: [a, b, c] with from 0
        // and to 2 gives [b, c, a]. Indices outside the list throw, so a move must come after
        // content has filled the order.
        order.add(to, order.removeAt(from))
        showContent()
    }

    /** Until the learner moves one, the items are in the question's order. */
    override fun content(element: CourseElement): ChoiceQuestionUiModel {
        // Fills only while empty, so later renders keep the learner's moves. A question with no
        // items leaves the list empty, and it is filled again on each call.
        if (order.isEmpty()) order += element.question!!.items.map { it.id }
        return uiModelMapper.map(element, order)
    }

    /**
     * Sends a copy of the ids in their current order.
     */
    override fun values() = order.toList()
}
