/*
 * Draws the app's button on the Material button with elevation removed, its look chosen by style:
 * filled in the primary colour, or transparent with or without an outline. A second form maps a
 * label and a colour onto the first.
 */
package com.m360.android.design.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Primary is filled, Secondary outlined, Tertiary text only; the colours override the style's. */
@Composable
fun M360Button(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    style: M360ButtonStyle = M360ButtonStyle.Primary,
    enabled: Boolean = true,
    backgroundColor: Color =
        if (style == M360ButtonStyle.Primary) MaterialTheme.colors.primary else Color.Transparent,
    textColor: Color =
        if (style == M360ButtonStyle.Primary) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
) {
    // When Secondary, the border takes the text colour, so a custom textColor recolours both the
    // label and the outline.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        border = if (style == M360ButtonStyle.Secondary) BorderStroke(1.dp, textColor) else null,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
    ) {
        // The button's content colour reaches this text, so the label shows textColor.
        Text(text)
    }
}

/** The labelled form: onColor colours the label; iconColor would tint an icon, which this button has not. */
@Composable
fun M360Button(
    onClick: () -> Unit,
    label: String,
    style: M360ButtonStyle,
    onColor: Color,
    iconColor: Color,
    modifier: Modifier = Modifier,
) = M360Button(onClick = onClick, text = label, modifier = modifier, style = style, textColor = onColor)
