/*
 * Builds settings rows on one shared row layout. Link rows call onClick when tapped, and toggle
 * rows flip their value on a tap anywhere on the row. The named rows only choose a label string
 * and a row kind. The toggle state stays with the caller, which must pass the new isToggled back
 * before the switch moves.
 */
package com.m360.android.ui.settings.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.design.compose.theme.M360Theme

/**
 * A link row to notification settings, with no icon.
 */
@Composable
internal fun NotificationSettingsRow(onClick: () -> Unit) =
    LinkSettingsRow(label = stringResource(R.string.notifications_settings), onClick = onClick)

@Composable
internal fun DeveloperSettingsRow(onClick: () -> Unit) =
    LinkSettingsRow(label = stringResource(R.string.developer_settings), onClick = onClick)

/**
 * The toggle rows pass their label, state and callback by position to ToggleSettingsRow.
 */
@Composable
internal fun SharedModeSettingsRow(isToggled: Boolean, onToggled: (Boolean) -> Unit) =
    ToggleSettingsRow(stringResource(R.string.shared_mode_settings), isToggled, onToggled)

@Composable
internal fun AutoOpenExternalSettingsRow(isToggled: Boolean, onToggled: (Boolean) -> Unit) =
    ToggleSettingsRow(stringResource(R.string.auto_open_external_links_settings), isToggled, onToggled)

@Composable
internal fun AutomatedTranslationSettingsRow(isToggled: Boolean, onToggled: (Boolean) -> Unit) =
    ToggleSettingsRow(stringResource(R.string.automated_translation_settings), isToggled, onToggled)

/**
 * An optional icon is drawn at 20 dp with the silver tint and 16 dp before the label. With no
 * icon, the label starts the row.
 */
@Composable
internal fun LinkSettingsRow(label: String, onClick: () -> Unit, icon: Painter? = null) {
    SettingsRow(Modifier.clickable(onClick = onClick)) {
        icon?.let {
            Icon(it, null, Modifier.padding(end = 16.dp).size(20.dp), tint = M360Theme.colors.onBackgroundSilver)
        }
        Text(label, style = M360Theme.typography.label)
    }
}

// The whole row toggles; the switch only shows the state, so a tap is reported once with the new value.
@Composable
private fun ToggleSettingsRow(label: String, isToggled: Boolean, onToggled: (Boolean) -> Unit) {
    // toggleable calls onToggled with the inverse of isToggled on a tap, and marks the row as a
    // toggle for accessibility.
    SettingsRow(Modifier.toggleable(value = isToggled, onValueChange = onToggled)) {
        // The label takes all free width, which pushes the switch to the end of the row.
        Text(label, Modifier.weight(1f), style = M360Theme.typography.label)
        Switch(checked = isToggled, onCheckedChange = null)
    }
}

@Composable
private fun SettingsRow(modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    // Every row fills the width and has 16 dp side padding and 12 dp vertical padding. The
    // caller's modifier comes before the padding, so the click or toggle area includes the
    // padding.
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
