/*
 * Lists the sent item ids in the learner's order. Each row is labelled with its question item's
 * text and judged by the question checker at its index.
 */
package com.m360.mobile.player.courseelements.ui.order.correction.presenter

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.course.core.entity.CourseElement.QuestionType
import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.order.correction.OrderCorrectionUiModel

/** The items in the learner's order, each marked right or wrong for its place. */
class OrderCorrectionUiModelMapper(private val questionChecker: QuestionChecker) {
    fun map(correction: Correction): OrderCorrectionUiModel {
        // Throws if the correction's element carries no question.
        val question = correction.element.question!!
        val values = correction.answer.values
        // Each sent id must match a question item, or first throws NoSuchElementException.
        // Example: values ["b", "a"] give row b then row a, checked at index 0 and index 1.
        return OrderCorrectionUiModel(
            question = question.text,
            items = values.mapIndexed { index, id ->
                ChoiceUiModel(
                    id = id,
                    text = question.items.first { it.id == id }.text,
                    isRight = questionChecker.isRight(QuestionType.ORDER, question.solutions, values, index),
                )
            },
        )
    }
}
