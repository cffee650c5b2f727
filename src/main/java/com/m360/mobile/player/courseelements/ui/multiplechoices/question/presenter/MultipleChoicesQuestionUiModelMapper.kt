/*
 * Builds editable choice content. Every question item becomes a choice, marked selected when its
 * id is in the given set, and the items stay in the question's order.
 */
package com.m360.mobile.player.courseelements.ui.multiplechoices.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel

class MultipleChoicesQuestionUiModelMapper {
    fun map(element: CourseElement, selected: Set<String>): ChoiceQuestionUiModel.Content {
        // Throws if the element carries no question.
        val question = element.question!!
        return ChoiceQuestionUiModel.Content(
            question = question.text,
            choices = question.items.map { ChoiceUiModel(it.id, it.text, isSelected = it.id in selected) },
            canEditAnswer = true,
        )
    }
}
