/*
 * Carries an open answer's correction body: the optional answer text and its attachments as UI
 * models.
 */
package com.m360.mobile.player.courseelements.ui.open.correction

import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel

data class OpenEndedCorrectionUiModel(
    val answerText: String?,
    val attachments: List<AttachmentUiModel>,
) : CorrectionUiModel.BodyUiModel
