/*
 * Pairs a background with a content colour and offers two presets drawn from the current theme.
 * The presets are composable because they read theme colours.
 */
package com.m360.android.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.m360.android.design.compose.theme.M360Theme

/** A banner's background and the colour of what it shows. */
class BannerStyle(val background: Color, val content: Color) {
    companion object {
        @Composable
        fun informal() = BannerStyle(M360Theme.colors.onBackgroundStar, M360Theme.colors.backgroundWhite)

        @Composable
        fun error() = BannerStyle(M360Theme.colors.error, Color.White)
    }
}
