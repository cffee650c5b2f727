package com.m360.mobile.player.courseelements.ui.order.correction

import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel

/** [items] in the learner's order, each marked right when at its place. */
data class OrderCorrectionUiModel(
    val question: String,
    val items: List<ChoiceUiModel>,
) : CorrectionUiModel.BodyUiModel
