/*
 * Wraps a compose test rule in a RuleChain. Its outer statement adds ComponentActivity to
 * Robolectric's shadow package manager and then evaluates the inner compose rule, so registration
 * comes before the activity launch.
 */
package com.m360.android.util

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Registers ComponentActivity (not in the app manifest) before createComposeRule() launches it. */
fun ComposeContentTestRule.inComponentActivity(): TestRule = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Repeated registration is skipped when the activity is already known.
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            // base is the compose rule around the test body, so the launch happens only after
            // registration.
            base.evaluate()
        }
    }
}.around(this)
