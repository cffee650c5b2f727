/*
 * Carries a fill-the-gaps correction body: the question text, an optional description with media,
 * and the marked gaps.
 */
package com.m360.mobile.player.courseelements.ui.fillthegaps.correction

import com.m360.mobile.design.FillTheGaps
import com.m360.mobile.player.correction.ui.CorrectionUiModel

data class FillTheGapsCorrectionUiModel(
    val question: String,
    val questionDescriptionAndMedia: String?,
    val fillTheGaps: FillTheGaps,
) : CorrectionUiModel.BodyUiModel
