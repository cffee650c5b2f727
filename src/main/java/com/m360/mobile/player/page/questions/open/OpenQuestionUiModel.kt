/*
 * State of an open question row. Content holds the answer text, its attachments and the flags that
 * enable editing, text input, upload and sending. The other states are Error with a placeholder,
 * Loading and Unavailable.
 */
package com.m360.mobile.player.page.questions.open

import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.user.ui.image.UserPortrait

sealed class OpenQuestionUiModel {
    data class Content(
        val authorImage: UserPortrait?,
        val answerText: String?,
        val canEditAnswer: Boolean,
        val isTextInputEnabled: Boolean,
        val isFileUploadEnabled: Boolean,
        val answerAttachments: List<AttachmentUiModel>,
        val isSendAnswerEnabled: Boolean,
    ) : OpenQuestionUiModel()

    data class Error(val placeholderContent: ErrorUiModel) : OpenQuestionUiModel()
    data object Loading : OpenQuestionUiModel()
    /**
     * The correction mapping in OpenQuestionPresenter never produces this state.
     */
    data object Unavailable : OpenQuestionUiModel()
}
