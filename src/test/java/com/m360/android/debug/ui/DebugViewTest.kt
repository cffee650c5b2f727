/*
 * Renders DebugView from a fixed state and checks that each control calls its callback with the
 * expected value, in order. Every callback appends to one events list, and the final assertion
 * compares the whole sequence, so an extra, missing or reordered callback fails the test. Along
 * the way it also checks the collapse state of the config groups, the features text, and the
 * clipboard copy of a remote-only value.
 */
package com.m360.android.debug.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.m360.android.util.inComponentActivity
import com.m360.mobile.config.core.BooleanConfigParameter
import com.m360.mobile.config.core.StringConfigParameter
import com.m360.mobile.debug.ui.model.ApiEnvironmentUiModel
import com.m360.mobile.debug.ui.model.ConfigUiModel
import com.m360.mobile.debug.ui.model.DebugAction
import com.m360.mobile.debug.ui.model.DebugUiModel
import com.m360.mobile.debug.ui.model.DeepLinkUiModel
import com.m360.mobile.debug.ui.model.LoginWithTokenUiModel
import com.m360.mobile.platform.core.entity.Features
import com.m360.mobile.util.network.ApiEnvironment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DebugViewTest {
    private val rule = createComposeRule()
    @get:Rule val rules = rule.inComponentActivity()
    private val events = mutableListOf<Any?>()
    private val toggle = BooleanConfigParameter("toggle", "Player")
    private val locked = BooleanConfigParameter("locked", "Player")
    private val clear = DebugAction("Clear cache", "Deletes downloads", "Clear")

    @Test
    fun rendersTheStateAndReportsEachEvent() {
        rule.setContent {
            DebugView(
                state = DebugUiModel(
                    ApiEnvironmentUiModel(ApiEnvironment.Container, 8080, 8081),
                    LoginWithTokenUiModel("abc", false, false, true),
                    DeepLinkUiModel("app://course/1", false, false, true, "Opens course 1", true),
                    listOf(
                        ConfigUiModel(toggle, false, true, "Toggle", "Updatable", null),
                        ConfigUiModel(locked, false, false, "Locked", "Remote only", "from remote config"),
                        ConfigUiModel(StringConfigParameter("name", "Misc"), "value", false, "Name", "A text", null),
                    ),
                    Features(true, false),
                    listOf(clear),
                ),
                onApiEnvironmentSelected = { events += it },
                onApiContainerPortChange = { events += "api $it" },
                onApiMoocContainerPortChange = { events += "mooc $it" },
                onLoginTokenChange = { events += "token $it" },
                onLoginWithToken = { events += "login" },
                onDeepLinkChange = { events += "url $it" },
                onDeepLinkValidation = { events += "validate" },
                onDeepLinkOpen = { events += "open" },
                onConfigValueChanged = { parameter, value -> events += parameter to value },
                onActionTriggered = { events += it },
                onBack = { events += "back" },
            )
        }
        rule.onNodeWithText("Container").performClick()
        // The field showing 8081 is the mooc container port, so the replacement is reported as
        // "mooc 9000" and no "api" event is expected.
        rule.onNode(hasSetTextAction() and hasText("8081")).performTextReplacement("9000")
        // The token field is never edited, so no "token" event appears.
        rule.onNodeWithText("Login").performClick()
        rule.onNodeWithText("Validate").performClick()
        rule.onNodeWithText("Opens course 1").assertExists()
        rule.onNodeWithText("Open").performClick()
        // Groups start collapsed.
        rule.onNodeWithText("Toggle").assertDoesNotExist()
        // The Player header text is built from hideableContentIcon(true) and the group name.
        // Clicking it expands the group so Toggle and Locked become visible; the Misc group is
        // never opened.
        rule.onNodeWithText(hideableContentIcon(true) + " Player").performClick()
        // Toggle starts at false, so one click reports toggle to true.
        rule.onNodeWithText("Toggle").performClick()
        // The locked parameter is not updatable. Clicking its note reports no event but copies its
        // key and value to the clipboard, which is checked at the end.
        rule.onNodeWithText("from remote config").performClick()
        // Features(true, false) is shown as a single text with one line per flag.
        rule.onNodeWithText("sharedMode: true\nforumAutomatedTranslation: false").assertExists()
        // The action reports itself, so the list ends with the same DebugAction.
        rule.onNodeWithText("Clear").performClick()
        assertEquals(
            listOf(ApiEnvironment.Container, "mooc 9000", "login", "validate", "open", toggle to true, clear),
            events,
        )
        val clipboard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ClipboardManager::class.java)!!
        assertEquals("locked=false", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
