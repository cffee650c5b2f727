/*
 * Drives UserSettingsScreen with a fixed UserSettingsUiModel and records each callback as one
 * entry in events. Each test can then compare the exact order of its clicks with what the screen
 * reported. The show helper fills every argument, so a test overrides only the loading flag, the
 * shared mode status and the translation model. The tests check which rows a state shows and that
 * each switch reports the value it changes to.
 */
package com.m360.android.ui.settings.view

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.m360.android.util.inComponentActivity
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingUiModel
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingUiModel.Hidden
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingUiModel.Visible
import com.m360.mobile.sharedmode.core.entity.SharedModeStatus
import com.m360.mobile.usersettings.ui.UserSettingsUiModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class UserSettingsScreenTest {
    private val rule = createComposeRule()
    @get:Rule val rules = rule.inComponentActivity()
    /**
     * JUnit 4 creates a new test class instance per test method, so each test starts with an empty
     * list.
     */
    private val events = mutableListOf<Any>()

    private fun show(
        loading: Boolean = false,
        sharedMode: SharedModeStatus = SharedModeStatus.Deactivated,
        fat: ForumAutomatedTranslationSettingUiModel = Visible(isDisabled = true, languageCode = "fr"),
    ) = rule.setContent {
        // Each callback appends one entry, and onLink appends the URL it receives, so link clicks
        // appear as the privacy and charter URLs. With hasNotificationsSettings false, the first
        // test expects no Notifications row.
        UserSettingsScreen(
            uiModel = UserSettingsUiModel(loading, sharedMode, true, "http://localhost/privacy", null, null, "http://localhost/charter"),
            fatModel = fat,
            isDeveloper = true,
            hasNotificationsSettings = false,
            version = "v1.2.3",
            onToggleSharedMode = { events += "shared=$it" },
            onToggleExternal = { events += "external=$it" },
            onToggleFat = { events += "fat=$it" },
            onDeveloper = { events += "developer" },
            onNotificationsSettings = { events += "notifications" },
            onLogout = { events += "logout" },
            onLink = { events += it },
            onBack = { events += "back" },
        )
    }

    @Test
    fun rowsFollowTheStateAndReportClicks() {
        show()
        rule.onNodeWithText("Notifications").assertDoesNotExist()
        rule.onNodeWithText("Terms of use").assertDoesNotExist()
        // Deactivated shows the switch off. The click reports shared=true, because the callback
        // gets the new value and not the current one.
        rule.onNodeWithText("Shared mode").assertIsOff().performClick()
        // This switch is on for this model, so the click reports external=false.
        rule.onNodeWithText("Open external links automatically").assertIsOn().performClick()
        // A Visible model with isDisabled true renders the switch off, and clicking reports
        // fat=true.
        rule.onNodeWithText("Translate forum posts automatically").assertIsOff().performClick()
        rule.onNodeWithText("Developer tools").performClick()
        rule.onNodeWithText("Privacy policy").performClick()
        rule.onNodeWithText("Moderation charter").performClick()
        rule.onNodeWithText("Log out").performClick()
        rule.onNodeWithText("v1.2.3").assertExists()
        // The entries are in click order: three toggles, developer, the two link URLs, then
        // logout. Back and notifications never fire.
        assertEquals(
            listOf("shared=true", "external=false", "fat=true", "developer",
                "http://localhost/privacy", "http://localhost/charter", "logout"),
            events,
        )
    }

    @Test
    fun disabledSharedModeAndHiddenTranslationHaveNoRow() {
        // Disabled, unlike Deactivated, removes the shared mode row entirely, and Hidden removes
        // the translation row. The external links row still appears.
        show(sharedMode = SharedModeStatus.Disabled, fat = Hidden)
        rule.onNodeWithText("Shared mode").assertDoesNotExist()
        rule.onNodeWithText("Translate forum posts automatically").assertDoesNotExist()
        rule.onNodeWithText("Open external links automatically").assertExists()
    }

    @Test
    fun loadingReplacesOnlyTheRows() {
        // While loading, the rows are gone even with shared mode Activated. Log out stays
        // clickable and is the only event reported.
        show(loading = true, sharedMode = SharedModeStatus.Activated)
        rule.onNodeWithText("Shared mode").assertDoesNotExist()
        rule.onNodeWithText("Developer tools").assertDoesNotExist()
        rule.onNodeWithText("Log out").performClick()
        assertEquals(listOf<Any>("logout"), events)
    }
}
