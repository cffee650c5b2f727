/*
 * Turns an answer attachment into a read-only attachment row: the ref becomes the row id and the
 * name becomes its label.
 */
package com.m360.mobile.player.courseelements.ui.attachment

import com.m360.mobile.course.core.entity.AnswerAttachment
import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.player.courseelements.ui.attachment.image.AttachmentImageFactory

class AttachmentUiModelMapper(attachmentImageFactory: AttachmentImageFactory) {
    /**
     * Every mapped attachment shows as Uploaded and cannot be removed, whatever the attachment
     * holds.
     */
    fun map(attachment: AnswerAttachment) = AttachmentUiModel(attachment.ref, attachment.name, AttachmentUiModel.State.Uploaded, isRemovable = false)
}
