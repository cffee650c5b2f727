/*
 * Drives the discover screen inside MainActivity against the sample stub data. The tests cover
 * opening a course, a training that cannot open, and the timing of the alert's countdown. Each
 * test instance starts its own stub server when it is built, and stopServer stops it after the
 * test.
 */
package com.m360.android.catalog.ui.discover

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.m360.android.MainActivity
import com.m360.android.player.PlayerActivity
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import com.m360.stubs.StubServer
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1000dp")
class DiscoverScreenTest {
    /**
     * Created with the instance, so the port property is set before the rule launches the
     * activity.
     */
    private val server = StubServer(File("stubs/sample-data.json"))
        .also { System.setProperty("m360.api.port", it.port.toString()) }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopServer() = server.stop()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheHomeCatalogAndOpensACourse() {
        waitForText("Welcome to the team")
        rule.onNodeWithText("New trainings").assertExists()
        rule.onNodeWithText("Sales onboarding").assertExists()

        rule.onNodeWithText("Welcome to the team").performClick()
        rule.waitForIdle()

        // Robolectric records started activities instead of showing them, so the next recorded one
        // must be the player.
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aTrainingThatCannotOpenShowsAnAlertWhoseLinkIsCopied() {
        waitForText("Leadership workshop")
        // With auto-advance off, the clock moves only when told to. Only 1 000 ms pass before Copy
        // link is clicked, which is less than the 5 000 ms countdown measured by the last test.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Leadership workshop").performClick()
        rule.mainClock.advanceTimeBy(1_000)

        rule.onNodeWithText("Copy link").performClick()

        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://example.com/classrooms/class-1", clipboard.primaryClip?.getItemAt(0)?.text)
        // Copying the link must not also open anything.
        assertNull(shadowOf(rule.activity).nextStartedActivity)
    }

    @Test
    fun theCountdownClearsTheAlertAfterItsDelay() = runTest {
        var alert: DiscoverPresenter.Alert? = null
        // This runs in virtual time. After 4 999 ms nothing has fired. Advancing 2 ms more runs
        // the tasks due by 5 000 ms, and these deliver an Alert with empty text.
        launch { startDismissCountdown { alert = it } }
        advanceTimeBy(4_999)
        runCurrent()
        assertNull(alert)
        advanceTimeBy(2)
        assertEquals(DiscoverPresenter.Alert(""), alert)
    }
}
