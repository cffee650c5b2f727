/*
 * Launches the real app against a local stub and dumps what it renders; there are no assertions.
 */
package com.m360.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.m360.stubs.StubServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): the stub serves stubs/sample-data.json, MainActivity runs under Robolectric, the
 * texts on screen are printed and a screenshot is written to target/screenshot.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    /**
     * Set in a field initializer so both properties are in place before the rule launches
     * MainActivity.
     */
    private val server = StubServer(File("stubs/sample-data.json")).also {
        System.setProperty("m360.api.port", it.port.toString())
        System.setProperty("m360.user.id", "learner-1")
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // Waits up to 10 s for at least two texts on screen; if they don't appear, waitUntil fails
        // the run.
        rule.waitUntil(10_000) { texts().size > 1 }
        println(texts().joinToString("\n", "Texts on screen:\n"))
        rule.activityRule.scenario.onActivity { activity ->
            val view = activity.window.decorView
            // Native graphics mode makes draw produce real pixels; the bitmap takes the decor
            // view's current size.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: target/screenshot.png")
        server.stop()
    }

    private fun texts(): List<String> =
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { it.texts() }

    /**
     * Walks the unmerged tree depth first, listing a node's own texts before its children's.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
