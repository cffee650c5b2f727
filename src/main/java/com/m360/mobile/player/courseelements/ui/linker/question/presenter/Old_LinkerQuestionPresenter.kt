/*
 * Extends Old_QuestionPresenter, supplying its Loading state and its Error builder. It keeps the
 * learner's links in an insertion-ordered map that content renders and values turns into the sent
 * answer.
 */
package com.m360.mobile.player.courseelements.ui.linker.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.linker.question.Old_LinkerQuestionUiModel
import com.m360.mobile.player.courseelements.ui.question.presenter.Old_QuestionPresenter
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import kotlinx.coroutines.CoroutineScope

/** A linker question: items are linked with pairs or unlinked; the links are sent as "itemId:pairId". */
class Old_LinkerQuestionPresenter(
    scope: CoroutineScope,
    getCourseElementInteractor: GetCourseElementInteractor,
    sendUserAnswerInteractor: SendUserAnswerInteractor,
    analytics: PlayerAnalytics,
    errorViewMapper: CourseElementErrorViewMapper,
) : Old_QuestionPresenter<Old_LinkerQuestionUiModel>(
    scope, errorViewMapper, getCourseElementInteractor, sendUserAnswerInteractor, Old_LinkerQuestionUiModel.Loading, Old_LinkerQuestionUiModel::Error,
) {
    /**
     * Holds at most one pair per item. Relinking an item replaces its pair but keeps the item's
     * first position in the order.
     */
    private val links = linkedMapOf<String, String>()

    fun onChoiceMade(choice: Old_LinkerQuestionUiModel.Choice) {
        // Removing an item that was never linked leaves the map unchanged.
        if (choice.pairId == null) links.remove(choice.itemId) else links[choice.itemId] = choice.pairId
        showContent()
    }

    /**
     * Throws if the element carries no question.
     */
    override fun content(element: CourseElement) = with(element.question!!) {
        // Passes a copy, so later choices do not alter content that was already emitted.
        Old_LinkerQuestionUiModel.Content(text, items, pairs, links.toMap())
    }

    /**
     * Example: links {a: x, b: y} send ["a:x", "b:y"]. No links send an empty list.
     */
    override fun values() = links.map { (itemId, pairId) -> "$itemId:$pairId" }
}
