/*
 * Turns a correction state into the read-only ChoiceQuestionUiModel used by multiple-choice,
 * true/false and order rows. Each public mapper safely casts the correction body to its own
 * correction type and hands the question with its choices or items to readOnly, through the shared
 * map. Loading and error states pass straight through.
 */
package com.m360.mobile.player.page.questions.choice

import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.MultipleChoicesCorrectionUiModel
import com.m360.mobile.player.courseelements.ui.order.correction.OrderCorrectionUiModel
import com.m360.mobile.player.courseelements.ui.truefalse.correction.TrueFalseCorrectionUiModel

/**
 * A Content whose body is a TrueFalseCorrectionUiModel gives Error(ErrorUiModel.generic) here,
 * since the safe cast yields null.
 */
fun CorrectionUiModel.mapToChoiceQuestionUiModel() = map { (it as? MultipleChoicesCorrectionUiModel)?.run { readOnly(question, choices) } }

fun CorrectionUiModel.mapToTrueFalseQuestionUiModel() = map { (it as? TrueFalseCorrectionUiModel)?.run { readOnly(question, choices) } }

fun CorrectionUiModel.mapToOrderQuestionUiModel() = map { (it as? OrderCorrectionUiModel)?.run { readOnly(question, items) } }

/** A correction is read-only; a body of another type than the row's becomes the generic error. */
private fun CorrectionUiModel.map(content: (CorrectionUiModel.BodyUiModel) -> ChoiceQuestionUiModel?) = when (this) {
    CorrectionUiModel.Loading -> ChoiceQuestionUiModel.Loading
    is CorrectionUiModel.Content -> content(bodyUiModel) ?: ChoiceQuestionUiModel.Error(ErrorUiModel.generic)
    is CorrectionUiModel.Error -> ChoiceQuestionUiModel.Error(placeholderContent)
}

/**
 * canEditAnswer is fixed to false, so every row built here is read-only whatever its type.
 */
private fun readOnly(question: String, choices: List<ChoiceUiModel>) =
    ChoiceQuestionUiModel.Content(question, choices, canEditAnswer = false)
