/*
 * Shows the post action sheet for a fixed post and checks which rows appear and what each one
 * reports. The pin row's label comes from the model, and a null label hides the row.
 */
package com.m360.android.feed.ui.view

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.m360.android.util.inComponentActivity
import com.m360.mobile.feed.ui.model.FeedUiModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostActionBottomSheetTest {
    private val rule = createComposeRule()
    @get:Rule val rules = rule.inComponentActivity()
    private val events = mutableListOf<String>()

    private fun show(actions: FeedUiModel.PostActions) = rule.setContent {
        PostActionBottomSheet(
            postActions = actions,
            onPostReport = { events += "report $it" },
            onPostBlock = { events += "block $it" },
            onPostPinStateToggle = { events += "pin $it" },
        )
    }

    @Test
    fun everyRowReportsThePostId() {
        // Delete is clicked too but has no callback here, so only three events are expected. Each
        // carries the post id, not the author id.
        show(FeedUiModel.PostActions("post-7", "author-1", "Unpin", isDeletable = true))
        rule.onNodeWithText("Report").performClick()
        rule.onNodeWithText("Block").performClick()
        rule.onNodeWithText("Unpin").performClick()
        rule.onNodeWithTag("DeletePostButton").performClick()
        assertEquals(listOf("report post-7", "block post-7", "pin post-7"), events)
    }

    @Test
    fun pinAndDeleteRowsNeedTheirState() {
        // With a null pin label and isDeletable left at its default, both rows must be hidden
        // while Report stays.
        show(FeedUiModel.PostActions("post-7", "author-1", null))
        rule.onNodeWithTag("ReportPostButton").assertExists()
        rule.onNodeWithTag("TogglePostPinStateButton").assertDoesNotExist()
        rule.onNodeWithTag("DeletePostButton").assertDoesNotExist()
    }
}
