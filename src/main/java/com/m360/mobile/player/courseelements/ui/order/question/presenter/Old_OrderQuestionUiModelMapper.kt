/*
 * Builds an editable choice row for an order question, listing the question's items in the given
 * id order; an id matching no item makes first throw NoSuchElementException.
 */
package com.m360.mobile.player.courseelements.ui.order.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel

class Old_OrderQuestionUiModelMapper {
    /** The items in [order] (item ids). */
    fun map(element: CourseElement, order: List<String>): ChoiceQuestionUiModel.Content {
        // Throws if the element has no question.
        val question = element.question!!
        return ChoiceQuestionUiModel.Content(
            question = question.text,
            choices = order.map { id -> ChoiceUiModel(id, question.items.first { it.id == id }.text) },
            canEditAnswer = true,
        )
    }
}
