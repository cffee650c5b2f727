/*
 * Splits each sent value at its first colon into an item id and a pair id. A locally built
 * question checker then marks each link by that value's index.
 */
package com.m360.mobile.player.courseelements.ui.linker.correction

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.course.core.entity.CourseElement.QuestionType
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker

/** The learner's links ("itemId:pairId" values), each marked right or wrong. */
class LinkerCorrectionUiModelMapper {
    private val questionChecker = QuestionChecker()

    fun map(correction: Correction): LinkerCorrectionUiModel {
        // Throws if the element carries no question.
        val question = correction.element.question!!
        val values = correction.answer.values
        // Example: "a:x" gives a to x. A value with no colon gives the whole value for both parts,
        // since both substring calls then return the string itself.
        val links = values.map { it.substringBefore(':') to it.substringAfter(':') }
        return LinkerCorrectionUiModel(
            question = question.text,
            items = question.items,
            pairs = question.pairs,
            links = links.toMap(),
            isRight = links.indices.associate {
                // If two values share an item id, the later one wins in both links and isRight.
                links[it].first to questionChecker.isRight(QuestionType.LINKER, question.solutions, values, it)
            },
        )
    }
}
