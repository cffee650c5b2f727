/*
 * Renders two composable previews in a plain ComponentActivity under Robolectric and looks up one
 * known text or content description in each. A preview that throws while composing, or that loses
 * its label, makes the test fail.
 */
package com.m360.android.ui.feed.main.view

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.m360.android.search.ui.main.view.searchViews.SearchLayoutSurfaceContent
import com.m360.android.util.inComponentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search layout and main feed previews render. */
@RunWith(RobolectricTestRunner::class)
class PreviewsTest {
    private val rule = createComposeRule()
    @get:Rule val rules = rule.inComponentActivity()

    @Test
    fun searchLayoutPreview() {
        rule.setContent { SearchLayoutSurfaceContent() }
        rule.onNodeWithText("Search").assertExists()
        rule.onNodeWithContentDescription("Back").assertExists()
    }

    @Test
    fun mainFeedPreview() {
        rule.setContent { MainFeedFragmentPreviews.withoutViewModel() }
        rule.onNodeWithText("No posts yet").assertExists()
    }
}
