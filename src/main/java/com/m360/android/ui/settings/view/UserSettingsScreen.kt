/*
 * Builds the user settings screen in Compose: a scaffold with a collapsing toolbar and divider on
 * top, a scrollable body showing either a loading view or the settings rows, and a footer holding
 * the logout button and version text. Data comes in through the two UI models and the flags, and
 * every user action goes out through the callback lambdas, so these composables keep no state
 * apart from the scroll position. That scroll state is created once in UserSettingsScreen and
 * drives both the body scrolling and the top bar's collapsed look, via a derived flag.
 * UserSettingsRows chooses which rows to show from the models and flags.
 */
package com.m360.android.ui.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.R
import com.m360.android.design.compose.M360Button
import com.m360.android.design.compose.M360ButtonStyle
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.util.extensions.accessibilityId
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingUiModel
import com.m360.mobile.sharedmode.core.entity.SharedModeStatus
import com.m360.mobile.usersettings.ui.UserSettingsUiModel

/**
 * Hosts the whole screen; callers own all state and must recompose it with new models after
 * handling a toggle, since the screen only forwards the new Boolean.
 */
@Composable
fun UserSettingsScreen(
    uiModel: UserSettingsUiModel,
    fatModel: ForumAutomatedTranslationSettingUiModel,
    isDeveloper: Boolean,
    hasNotificationsSettings: Boolean,
    version: String,
    onToggleSharedMode: (Boolean) -> Unit,
    onToggleExternal: (Boolean) -> Unit,
    onToggleFat: (Boolean) -> Unit,
    onDeveloper: () -> Unit,
    onNotificationsSettings: () -> Unit,
    onLogout: () -> Unit,
    onLink: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // derivedStateOf makes isScrolled change only when the offset crosses zero, so the top bar
    // recomposes on 0 to 1 (false to true) but not on 1 to 200, rather than on every scrolled
    // pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // The scaffold's padding values are applied to the Surface so the body starts below the top
    // bar instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(isScrolled, onBack) },
    ) { paddingValues ->
        Surface(
            modifier = Modifier.padding(paddingValues),
        ) {
            Column(
                Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives this column all the height the footer leaves free, so the
                // spacer, logout button and version stay pinned at the bottom while only the rows
                // scroll; it uses the same scrollState that feeds isScrolled.
                Column(
                    modifier = Modifier.weight(1f)
                        .verticalScroll(scrollState),
                ) {
                    // While loading, no rows are built, but the footer with logout and version is
                    // still shown.
                    if (uiModel.showLoading) {
                        LoadingView()
                    } else {
                        // Arguments are positional, and UserSettingsRows takes onLink before
                        // onDeveloper, unlike this function's own order, so reordering either
                        // parameter list must keep the two in step.
                        UserSettingsRows(
                            uiModel,
                            fatModel,
                            isDeveloper,
                            hasNotificationsSettings,
                            onToggleSharedMode,
                            onToggleExternal,
                            onToggleFat,
                            onLink,
                            onDeveloper,
                            onNotificationsSettings,
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Tertiary style tinted with the critical colour; the accessibility id gives the
                // button a fixed identifier of "disconnect".
                M360Button(
                    onClick = onLogout,
                    label = stringResource(R.string.log_out),
                    style = M360ButtonStyle.Tertiary,
                    onColor = M360Theme.colors.foregroundCriticalDefault,
                    iconColor = M360Theme.colors.foregroundCriticalDefault,
                    modifier = Modifier.accessibilityId("disconnect"),
                )
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = version,
                    style = M360Theme.typography.mediumCaptionRegular,
                    color = M360Theme.colors.foregroundNeutralSubtle,
                )
            }
        }
    }
}

/**
 * statusBarsPadding keeps the toolbar below the system status bar, and isScrolled is passed on so
 * the toolbar can change its look once the body is scrolled.
 */
@Composable
private fun TopBar(isScrolled: Boolean, onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CollapsingToolbar(
            title = stringResource(R.string.profile_settings),
            isScrolled = isScrolled,
            onBack = onBack,
            modifier = Modifier.fillMaxWidth(),
        )
        TabRowDefaults.Divider(Modifier.fillMaxWidth(), 0.5.dp, M360Theme.colors.borderNeutralSubtle)
    }
}

/**
 * As a ColumnScope extension it can only be called inside a Column, and it emits its rows straight
 * into that column in a fixed order: notifications, developer, shared mode, external links,
 * translation, then the link rows.
 */
@Composable
fun ColumnScope.UserSettingsRows(
    uiModel: UserSettingsUiModel,
    fatModel: ForumAutomatedTranslationSettingUiModel,
    isDeveloper: Boolean,
    hasNotificationsSettings: Boolean,
    onToggleSharedMode: (Boolean) -> Unit,
    onToggleExternal: (Boolean) -> Unit,
    onToggleFat: (Boolean) -> Unit,
    onLink: (String) -> Unit,
    onDeveloper: () -> Unit,
    onNotificationsSettings: () -> Unit,
) {
    if (hasNotificationsSettings) NotificationSettingsRow(onClick = onNotificationsSettings)
    if (isDeveloper) DeveloperSettingsRow(onClick = onDeveloper)
    // The row is hidden only when shared mode is Disabled; any other status shows it, but the
    // switch is on only for Activated.
    if (uiModel.sharedModeStatus != SharedModeStatus.Disabled) {
        val checked = uiModel.sharedModeStatus == SharedModeStatus.Activated
        SharedModeSettingsRow(isToggled = checked, onToggled = onToggleSharedMode)
    }
    // The external links toggle is the only row shown whenever the settings are not loading.
    AutoOpenExternalSettingsRow(
        isToggled = uiModel.externalLinksAutomaticallyOpen,
        onToggled = onToggleExternal,
    )
    // Shown only for the Visible state; isToggled inverts isDisabled, so isDisabled = true shows
    // the switch off.
    if (fatModel is ForumAutomatedTranslationSettingUiModel.Visible) {
        AutomatedTranslationSettingsRow(
            isToggled = !fatModel.isDisabled,
            onToggled = onToggleFat,
        )
    }
    // Each link row appears only when its URL is non-null, and the captured URL is what onLink
    // receives; only the privacy policy row is given an icon.
    uiModel.privacyPolicyUrl?.let {
        LinkSettingsRow(
            label = stringResource(R.string.privacy_policy_settings),
            icon = painterResource(id = R.drawable.ic_lock),
            onClick = { onLink(it) },
        )
    }
    uiModel.mobileTermsOfUseUrl?.let {
        LinkSettingsRow(
            label = stringResource(R.string.mobile_terms_of_use_settings),
            onClick = { onLink(it) },
        )
    }
    uiModel.platformTermsOfUseUrl?.let {
        LinkSettingsRow(
            label = stringResource(R.string.terms_of_use_settings),
            onClick = { onLink(it) },
        )
    }
    uiModel.moderationCharterUrl?.let {
        LinkSettingsRow(
            label = stringResource(R.string.moderation_charter_settings),
            onClick = { onLink(it) },
        )
    }
}

/**
 * With shared mode Disabled and every URL null, this renders just the notifications row, the
 * external links switch on and the translation switch off; isDeveloper = false leaves out the
 * developer row.
 */
@Composable
fun UserSettingsPreview() {
    M360Theme {
        UserSettingsScreen(
            uiModel = UserSettingsUiModel(
                showLoading = false,
                sharedModeStatus = SharedModeStatus.Disabled,
                externalLinksAutomaticallyOpen = true,
                privacyPolicyUrl = null,
                mobileTermsOfUseUrl = null,
                platformTermsOfUseUrl = null,
                moderationCharterUrl = null,
            ),
            fatModel = ForumAutomatedTranslationSettingUiModel.Visible(
                isDisabled = true,
                languageCode = "pt",
            ),
            isDeveloper = false,
            hasNotificationsSettings = true,
            version = "v0.0.0",
            onToggleSharedMode = {},
            onToggleExternal = {},
            onToggleFat = {},
            onDeveloper = {},
            onNotificationsSettings = {},
            onLogout = {},
            onLink = {},
            onBack = {},
        )
    }
}
