/*
 * Builds editable open-question content from the question's input switches, the author's image
 * when an author is known, the typed text and the attachment rows.
 */
package com.m360.mobile.player.courseelements.ui.open.question.presenter

import com.m360.mobile.course.core.entity.Question
import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import com.m360.mobile.player.page.questions.open.OpenQuestionUiModel
import com.m360.mobile.user.core.entity.User
import com.m360.mobile.user.ui.image.UserImageFactory

/**
 * Example for the send rule: blank text with no files gives false, blank text with one Uploading
 * file gives false, and "ok" with no files gives true.
 */
class Old_OpenQuestionUiModelMapper(
    attachmentUiModelMapper: AttachmentUiModelMapper,
    private val userImageFactory: UserImageFactory,
) {
    /** Sending needs some text or a file, and every file uploaded. */
    fun map(
        question: Question,
        author: User?,
        answerText: String,
        attachments: List<AttachmentUiModel>,
    ) = OpenQuestionUiModel.Content(
        authorImage = author?.let(userImageFactory::create),
        answerText = answerText,
        canEditAnswer = true,
        isTextInputEnabled = question.isTextInputEnabled,
        isFileUploadEnabled = question.isFileUploadEnabled,
        answerAttachments = attachments,
        isSendAnswerEnabled = (answerText.isNotBlank() || attachments.isNotEmpty()) &&
            attachments.all { it.state == AttachmentUiModel.State.Uploaded },
    )
}
