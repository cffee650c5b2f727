package com.m360.mobile.player.correction.ui

import com.m360.mobile.design.ErrorUiModel

sealed class CorrectionUiModel {
    /** The per-type part of a correction, made by that type's correction mapper. */
    interface BodyUiModel

    data object Loading : CorrectionUiModel()
    data class Content(val bodyUiModel: BodyUiModel) : CorrectionUiModel()
    data class Error(val placeholderContent: ErrorUiModel) : CorrectionUiModel()
}
