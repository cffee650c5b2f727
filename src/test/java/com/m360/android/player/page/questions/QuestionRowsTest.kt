/*
 * Opens PlayerActivity on a one-question page served by a stub built for each test, answers it
 * through the UI, and checks the correction marks and the values the stub stores. open writes the
 * data and waits for a given text. submitAndWaitFor submits and checks the marks. posted reads the
 * stored answer back. Every test calls open first, which sets the lateinit server that stopServer
 * needs.
 */
package com.m360.android.player.page.questions

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.m360.android.player.PlayerActivity
import com.m360.mobile.util.Id
import com.m360.stubs.StubServer
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Multiple-choice, true/false, order and linker rows of the page: answered, submitted, corrected in place. */
@RunWith(RobolectricTestRunner::class)
class QuestionRowsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private lateinit var server: StubServer

    @After
    fun stopServer() = server.stop()

    /** Opens a page with the one element "e" of [type], whose question is [question], and waits for [text]. */
    private fun open(type: String, question: String, text: String) {
        val file = File.createTempFile("data", ".json").apply {
            writeText(
                """{"courses": {"c": {"id": "c", "name": "C", "presentationType": "Page", "sections": [
                  {"id": "s", "title": "Section", "elements": [{"id": "e", "type": "QUESTION", "questionType": "$type"}]}]}},
                "elements": {"e": {"id": "e", "type": "QUESTION", "questionType": "$type", "question": $question}}, "users": {"u": {}}}"""
            )
        }
        // Port 0 leaves the choice of port to the stub; the actual port is read back for the app
        // and for posted.
        server = StubServer(file, 0)
        System.setProperty("m360.api.port", server.port.toString())
        System.setProperty("m360.user.id", "u")
        ActivityScenario.launch<PlayerActivity>(PlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), Id("c"), false))
        waitFor(text)
    }

    /**
     * hasText matches a node's whole text unless substring is set, so marks must be given exactly.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for the first mark and then asserts all of them, each of which must match exactly one
     * node. At least one mark is required, since first() throws on none.
     */
    private fun submitAndWaitFor(vararg marked: String) {
        rule.onNodeWithText("Submit").performClick()
        waitFor(marked.first())
        marked.forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Submit").assertDoesNotExist()
    }

    private fun posted() = URL("http://localhost:${server.port}/api/answers/e").readText()

    /**
     * The solutions and posted values use the ids a, b and c; the screen shows the texts.
     */
    private val items = """"items": [{"id": "a", "text": "Alpha"}, {"id": "b", "text": "Beta"}, {"id": "c", "text": "Gamma"}]"""

    @Test
    fun multipleChoicesAreSelectedSubmittedAndCorrected() {
        open("MULTIPLE_CHOICES", """{"text": "Pick", $items, "solutions": ["a", "c"]}""", "Beta")
        // Gamma is clicked twice, which deselects it, so a and b are submitted. Alpha is right and
        // Beta wrong, while Gamma is expected with no mark even though it is a solution.
        rule.onNodeWithText("Alpha").performClick()
        rule.onNodeWithText("Beta").performClick()
        rule.onNodeWithText("Gamma").performClick()
        rule.onNodeWithText("Gamma").performClick()

        submitAndWaitFor("Alpha ✓", "Beta ✗", "Gamma")
        assertTrue(posted().contains("\"values\":[\"a\",\"b\"]"))
    }

    @Test
    fun trueFalseKeepsTheLastChoice() {
        val items = """"items": [{"id": "true", "text": "True"}, {"id": "false", "text": "False"}]"""
        open("TRUE_FALSE", """{"text": "Sky is blue", $items, "solutions": ["true"]}""", "False")
        // Clicking True after False replaces the choice, and only the selected True gets a mark.
        rule.onNodeWithText("False").performClick()
        rule.onNodeWithText("True").performClick()

        submitAndWaitFor("True ✓", "False")
    }

    @Test
    fun orderItemsAreMovedSubmittedAndCorrected() {
        open("ORDER", """{"text": "Sort", $items, "solutions": ["b", "a", "c"]}""", "1. Alpha")
        // Moving the first item down swaps Alpha and Beta, giving b, a, c. This equals the
        // solution, so every row is marked right.
        rule.onAllNodesWithContentDescription("Move down")[0].performClick()

        submitAndWaitFor("1. Beta ✓", "2. Alpha ✓", "3. Gamma ✓")
        assertTrue(posted().contains("\"values\":[\"b\",\"a\",\"c\"]"))
    }

    @Test
    fun linkerItemsArePairedUnpairedSubmittedAndCorrected() {
        val pairs = """"pairs": [{"id": "p", "text": "One"}, {"id": "q", "text": "Two"}]"""
        open("LINKER", """{"text": "Link", "items": [{"id": "a", "text": "Alpha"}, {"id": "b", "text": "Beta"}], $pairs, "solutions": ["a:p", "b:q"]}""", "Alpha")
        // Each unlinked item offers the free pairs: Alpha's come first.
        rule.onAllNodesWithText("Two")[0].performClick()
        // Close unlinks Alpha from Two, which frees both pairs again.
        rule.onNodeWithContentDescription("Close").performClick()
        // After this, Alpha is linked to One.
        rule.onAllNodesWithText("One")[0].performClick()
        // Only Beta still offers Two, so this text matches a single node.
        rule.onNodeWithText("Two").performClick()

        submitAndWaitFor("One ✓", "Two ✓")
        // Each pair is posted as item id and pair id joined by a colon.
        assertTrue(posted().contains("\"values\":[\"a:p\",\"b:q\"]"))
    }
}
