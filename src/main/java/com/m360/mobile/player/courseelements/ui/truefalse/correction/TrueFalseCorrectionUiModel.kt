/*
 * Correction body for a true/false element: question text plus choices.
 */
package com.m360.mobile.player.courseelements.ui.truefalse.correction

import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel

data class TrueFalseCorrectionUiModel(
    val question: String,
    val choices: List<ChoiceUiModel>,
) : CorrectionUiModel.BodyUiModel
