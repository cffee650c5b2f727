/*
 * Turns a loaded element and the answers typed so far into editable content. The gaps are built
 * from the question's HTML text with those answers filled in, and editing is always allowed.
 */
package com.m360.mobile.player.courseelements.ui.fillthegaps.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.FillTheGaps
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.Old_FillTheGapsQuestionUiModel

class Old_FillTheGapsUiModelMapper {
    fun map(element: CourseElement, answers: Map<Int, String?>): Old_FillTheGapsQuestionUiModel.Content {
        // Throws if the element carries no question.
        val question = element.question!!
        return Old_FillTheGapsQuestionUiModel.Content(
            question = question.text,
            questionDescriptionAndMedia = question.description,
            fillTheGaps = FillTheGaps.of(question.htmlText, answers),
            canEditAnswer = true,
        )
    }
}
