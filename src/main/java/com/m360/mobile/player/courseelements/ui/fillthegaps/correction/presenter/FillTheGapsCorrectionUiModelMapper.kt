/*
 * Builds a correction body from a correction's question and the learner's gap values. Gap i is
 * filled with value i, and the question checker judges it against the question's solutions, once
 * per gap.
 */
package com.m360.mobile.player.courseelements.ui.fillthegaps.correction.presenter

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.course.core.entity.CourseElement.QuestionType
import com.m360.mobile.design.FillTheGaps
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.fillthegaps.correction.FillTheGapsCorrectionUiModel

/** The learner's gap answers, each marked right or wrong. */
class FillTheGapsCorrectionUiModelMapper(private val questionChecker: QuestionChecker) {
    fun map(correction: Correction): FillTheGapsCorrectionUiModel {
        // Throws if the correction's element carries no question.
        val question = correction.element.question!!
        val values = correction.answer.values
        return FillTheGapsCorrectionUiModel(
            question = question.text,
            questionDescriptionAndMedia = question.description,
            fillTheGaps = FillTheGaps.of(
                question.htmlText,
                answers = values.withIndex().associate { it.index to it.value },
                isRight = values.indices.associateWith {
                    // Example: values ["Paris", "Rome"] give answers {0: Paris, 1: Rome} and two
                    // checker calls, at index 0 and at index 1. An empty list fills and marks no
                    // gap.
                    questionChecker.isRight(QuestionType.FILL_THE_GAPS, question.solutions, values, it)
                },
            ),
        )
    }
}
