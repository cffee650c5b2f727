package com.m360.mobile.player.courseelements.ui.open.correction

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper

/** An open answer is not checked: its correction shows the text and files given. */
class OpenEndedCorrectionUiModelMapper(private val attachmentUiModelMapper: AttachmentUiModelMapper) {
    fun map(correction: Correction) = OpenEndedCorrectionUiModel(
        correction.answer.values.firstOrNull(),
        correction.answer.attachments.map(attachmentUiModelMapper::map),
    )
}
