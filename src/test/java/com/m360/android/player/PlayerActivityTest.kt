/*
 * Runs PlayerActivity against a stub server built for each test from a small JSON course with a
 * single question. The tests check how answers are submitted and corrected, how they are kept when
 * offline, and how a load failure is retried. The stub is both the app's backend and the place the
 * tests read posted answers from.
 */
package com.m360.android.player

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.util.Id
import com.m360.stubs.StubServer
import java.io.File
import java.net.ServerSocket
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Nullable because the retry test launches the activity before any server exists; stopServer
     * skips stopping when none was started.
     */
    private var server: StubServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** A course "c" with one element "e" of [type] holding [question]; [answers] as the server holds them. */
    private fun startServer(type: String, question: String, answers: String = "{}", port: Int = 0) {
        // Each call writes a new temporary file, so tests never share stub data.
        val file = File.createTempFile("data", ".json").apply {
            writeText(
                """{"courses": {"c": {"id": "c", "name": "C", "presentationType": "Page", "sections": [
                  {"id": "s", "title": "Section", "elements": [{"id": "e", "type": "QUESTION", "questionType": "$type"}]}]}},
                "elements": {"e": {"id": "e", "type": "QUESTION", "questionType": "$type", "question": $question}},
                "answers": $answers, "users": {"u": {"name": "Ann Lee"}}}"""
            )
        }
        // With the default port 0, the stub's actual port is read back from server.port; the retry
        // test passes a fixed port instead.
        server = StubServer(file, port)
        // Both properties are set before launch, so the activity's requests go to this stub as
        // user u.
        System.setProperty("m360.api.port", server!!.port.toString())
        System.setProperty("m360.user.id", "u")
    }

    private fun launch(isOffline: Boolean = false) {
        ActivityScenario.launch<PlayerActivity>(
            PlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), Id("c"), isOffline)
        )
    }

    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun fillGaps(vararg answers: String) {
        waitFor(hasSetTextAction())
        // Text fields are matched in screen order, so answers[0] goes to the first gap.
        answers.forEachIndexed { i, answer -> rule.onAllNodes(hasSetTextAction())[i].performTextInput(answer) }
        rule.onNodeWithText("Submit").performClick()
    }

    /**
     * Reads back what the stub holds for element e; the tests search this JSON text for the posted
     * values.
     */
    private fun postedAnswers() = URL("http://localhost:${server!!.port}/api/answers/e").readText()

    /**
     * There are two gaps, so fillGaps takes two answers. The tests expect " Nine" to be accepted
     * against "9|nine".
     */
    private val fillTheGaps = """{"text": "Complete", "htmlText": "Open at <u>1</u> on <u>2</u>.", "solutions": ["9|nine", "Monday"]}"""

    @Test
    fun anOpenAnswerIsSentAndShownReadOnly() {
        startServer("OPEN", """{"text": "Your goals?"}""")
        launch()
        waitFor(hasSetTextAction())
        rule.onNode(hasSetTextAction()).performTextInput("Meet the team")
        rule.onNodeWithText("Submit").performClick()

        // Read-only once corrected: while sending, the row shows loading instead.
        waitFor(hasText("Meet the team") and isNotEnabled())
        rule.onNodeWithText("Submit").assertDoesNotExist()
        // The stub stores the submission with the typed text as its only value.
        assertTrue(postedAnswers().contains("\"values\":[\"Meet the team\"]"))
    }

    @Test
    fun fillTheGapsAnswersAreCorrectedInPlace() {
        startServer("FILL_THE_GAPS", fillTheGaps)
        launch()
        // " Nine" is expected to be marked correct and "Tuesday" wrong against "Monday", each mark
        // shown next to its gap's text.
        fillGaps(" Nine", "Tuesday")

        waitFor(hasText("Nine ✓", substring = true))
        rule.onNodeWithText("Tuesday ✗", substring = true).assertExists()
        // The stored answer carries the user id set in startServer.
        assertTrue(postedAnswers().contains("\"userId\":\"u\""))
    }

    @Test
    fun anAnsweredElementOpensInCorrection() {
        // The third argument preloads an answer by user u, so the element opens already corrected
        // and shows no text field.
        startServer("FILL_THE_GAPS", fillTheGaps, """{"e": [{"courseElementId": "e", "values": ["9", "Monday"], "userId": "u"}]}""")
        launch()

        waitFor(hasText("Monday ✓", substring = true))
        assertEquals(0, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }

    @Test
    fun anOfflineAnswerIsKeptLocallyAndNotSent() {
        startServer("FILL_THE_GAPS", fillTheGaps)
        launch(isOffline = true)
        fillGaps("9", "Monday")

        waitFor(hasText("Monday ✓", substring = true))
        // The local answer is read straight from the app's Koin container.
        assertEquals(listOf("9", "Monday"), get<AttemptRepository>(AttemptRepository::class.java).getAnswer(Id("e"))?.values)
        // Reading the stub's answers for e is expected to fail, which the test takes to mean
        // nothing was sent.
        assertTrue(runCatching { postedAnswers() }.isFailure)
    }

    @Test
    fun aLoadErrorShowsThePlaceholderWhoseActionRetries() {
        // Binding port 0 gives a free port, which use releases again. Nothing listens there, so
        // loading fails until the stub is started on that same port.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("m360.api.port", port.toString())
        launch()
        waitFor(hasText("Retry"))

        startServer("FILL_THE_GAPS", fillTheGaps, port = port)
        rule.onNodeWithText("Retry").performClick()
        // "Complete" is the question's text, shown only once the retried load succeeds.
        waitFor(hasText("Complete"))
    }
}
