/*
 * Provides banners on one rounded, raised surface coloured by a BannerStyle: a text with an
 * optional button, a closable message, and an animated wrapper that shows or hides any content.
 * The text takes the row's spare width, so the buttons stay at the end.
 */
package com.m360.android.design.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A message, with a text button at its end when [button] is given. */
@Composable
fun Banner(text: String, style: BannerStyle, button: String?, onClick: () -> Unit) {
    BannerSurface(style, Modifier) {
        Text(text, Modifier.weight(1f))
        // The button label takes the style's content colour explicitly; without a button only the
        // text is shown.
        button?.let { TextButton(onClick) { Text(it, color = style.content) } }
    }
}

/** A message that the user closes. */
@Composable
fun ExtendedBanner(message: String?, close: () -> Unit, style: BannerStyle, modifier: Modifier) {
    BannerSurface(style, modifier) {
        // A null message shows as empty text, and the close button stays.
        Text(message.orEmpty(), Modifier.weight(1f))
        IconButton(close) { Icon(Icons.Default.Close, contentDescription = null) }
    }
}

/** Slides a banner in from the bottom while [visible], and out. */
@Composable
fun AnimatedBanner(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
        content = content,
    )
}

@Composable
private fun BannerSurface(style: BannerStyle, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = style.background,
        contentColor = style.content,
        elevation = 4.dp,
    ) {
        Row(
            Modifier.padding(start = 16.dp, end = 4.dp).heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
