/*
 * Turns a correction into the true/false correction body, with the question text and the choices
 * marked by the question checker.
 */
package com.m360.mobile.player.courseelements.ui.truefalse.correction.presenter

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.presenter.markChoices
import com.m360.mobile.player.courseelements.ui.truefalse.correction.TrueFalseCorrectionUiModel

/** True and false, the learner's choice marked right or wrong. */
class TrueFalseCorrectionUiModelMapper(private val questionChecker: QuestionChecker) {
    /**
     * Throws if the corrected element has no question; markChoices is an extension on
     * QuestionChecker from the multiple-choice correction package.
     */
    fun map(correction: Correction) = TrueFalseCorrectionUiModel(
        question = correction.element.question!!.text,
        choices = questionChecker.markChoices(correction),
    )
}
