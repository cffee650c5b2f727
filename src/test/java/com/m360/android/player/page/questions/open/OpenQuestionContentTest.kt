/*
 * Renders the open question's Content with one failed attachment and checks that typing, the
 * attachment buttons, submit and picker errors reach their callbacks. The picker event is held in
 * Compose state, so assigning it after show recomposes the content without calling setContent
 * again.
 */
package com.m360.android.player.page.questions.open

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.m360.android.design.AttachmentView
import com.m360.android.util.inComponentActivity
import com.m360.mobile.attachments.navigation.AttachmentPickerEvent
import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.player.page.questions.open.OpenQuestionUiModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The open question's content: answer text, attachments, picker errors and submit report to their callbacks. */
@RunWith(RobolectricTestRunner::class)
class OpenQuestionContentTest {
    private val rule = createComposeRule()
    @get:Rule val rules = rule.inComponentActivity()
    private val events = mutableListOf<String>()
    private var event: AttachmentPickerEvent? by mutableStateOf(null)
    /**
     * The test expects this attachment's row to show "Upload failed" with Retry and Remove
     * buttons.
     */
    private val failed = AttachmentUiModel("f1", "notes.pdf", AttachmentUiModel.State.Failed, isRemovable = true)

    private fun show() = rule.setContent {
        // onAttachmentResult is never triggered in these tests.
        Content(
            content = OpenQuestionUiModel.Content(null, null, true, true, true, listOf(failed), isSendAnswerEnabled = true),
            onAttachmentResult = { events += "result $it" },
            onAnswerChanged = { events += "text $it" },
            listener = object : AttachmentView.Listener {
                override fun onRemoveClick(uiModel: AttachmentUiModel) { events += "remove ${uiModel.id}" }
                override fun onRetryClick(uiModel: AttachmentUiModel) { events += "retry ${uiModel.id}" }
            },
            event = event,
            onErrorDismiss = { event = null; events += "dismiss" },
            onSubmit = { events += "submit" },
        )
    }

    @Test
    fun answerAttachmentsAndSubmitReachTheirCallbacks() {
        show()
        // A single performTextInput yields a single "text Because" event.
        rule.onNodeWithText("Your answer").performTextInput("Because")
        rule.onNodeWithText("Upload failed").assertExists()
        // onNodeWithText needs exactly one match, so the attachment's Retry must be the only Retry
        // while no picker error is shown.
        rule.onNodeWithText("Retry").performClick()
        rule.onNodeWithText("Remove").performClick()
        rule.onNodeWithText("Submit").performClick()
        assertEquals(listOf("text Because", "retry f1", "remove f1", "submit"), events)
    }

    @Test
    fun pickerErrorsReplaceTheFormUntilDismissed() {
        // Set before show, so the first composition already has the error.
        event = AttachmentPickerEvent.FileTooBig("Too big: 10 MB at most")
        show()
        rule.onNodeWithText("Too big: 10 MB at most").assertExists()
        rule.onNodeWithText("Submit").assertDoesNotExist()

        // Switching straight to another error calls no dismiss; the new message replaces the old
        // one.
        event = AttachmentPickerEvent.PermissionDenied(permanentlyDenied = false)
        rule.onNodeWithText("Camera access is needed to add a photo or a video").assertExists()
        // This Retry belongs to the permission error and calls onErrorDismiss, which clears the
        // event and brings the form back. It is the only event recorded, so the attachment's Retry
        // was never reached.
        rule.onNodeWithText("Retry").performClick()
        rule.onNodeWithText("Submit").assertExists()
        assertEquals(listOf("dismiss"), events)
    }
}
