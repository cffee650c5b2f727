/*
 * Supplies the app's colours and text styles to composables. M360Theme picks the light or dark
 * palette and publishes it through a composition local that M360Theme.colors reads. It also builds
 * the Material colour set from that palette, so Material components share the error colour and, in
 * light mode, the primary. Typography is fixed and does not depend on the mode.
 */
package com.m360.android.design.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Outside any M360Theme, reading colors gives the light palette. Because the local is static, a
 * change of palette recomposes the whole content rather than only its readers.
 */
private val LocalColors = staticCompositionLocalOf { M360Theme.Colors.light }

/** Provides the app's colours (light or dark) to M360Theme.colors and to the Material components. */
@Composable
fun M360Theme(
    isInDarkMode: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (isInDarkMode) M360Theme.Colors.dark else M360Theme.Colors.light
    CompositionLocalProvider(LocalColors provides colors) {
        MaterialTheme(
            colors = if (isInDarkMode) {
                darkColors(error = colors.error)
            } else {
                lightColors(primary = colors.onBackgroundStar, error = colors.error)
            },
            content = content,
        )
    }
}

object M360Theme {
    val colors: Colors
        /**
         * ReadOnlyComposable lets the getter read the local without creating a group of its own.
         */
        @Composable @ReadOnlyComposable get() = LocalColors.current

    /**
     * This points at the object itself, so M360Theme.typography and M360Theme.Typography give the
     * same styles.
     */
    val typography = Typography

    // "onBackground*" and "foreground*" are text and icon colours; they contrast with backgroundWhite.
    class Colors(
        val backgroundWhite: Color,
        val backgroundSurfacePlayer: Color,
        val borderNeutralDefault: Color,
        val borderNeutralSubtle: Color,
        val error: Color,
        val foregroundCriticalDefault: Color,
        val foregroundNeutralSubtle: Color,
        val onBackgroundAlto: Color,
        val onBackgroundSilver: Color,
        val onBackgroundStar: Color,
    ) {
        /**
         * Both palettes are created once and shared, and error and foregroundCriticalDefault have
         * equal values in each.
         */
        companion object {
            val light = Colors(
                backgroundWhite = Color.White,
                backgroundSurfacePlayer = Color(0xFFF4F4F6),
                borderNeutralDefault = Color(0xFFBDBDC4),
                borderNeutralSubtle = Color(0xFFDDDDE2),
                error = Color(0xFFC62828),
                foregroundCriticalDefault = Color(0xFFC62828),
                foregroundNeutralSubtle = Color(0xFF6B6B75),
                onBackgroundAlto = Color(0xFFD9D9D9),
                onBackgroundSilver = Color(0xFF8C8C8C),
                onBackgroundStar = Color(0xFF1A1A1F),
            )
            val dark = Colors(
                backgroundWhite = Color(0xFF1E1E22),
                backgroundSurfacePlayer = Color(0xFF121214),
                borderNeutralDefault = Color(0xFF5A5A63),
                borderNeutralSubtle = Color(0xFF3A3A40),
                error = Color(0xFFEF7070),
                foregroundCriticalDefault = Color(0xFFEF7070),
                foregroundNeutralSubtle = Color(0xFFA8A8B2),
                onBackgroundAlto = Color(0xFF46464D),
                onBackgroundSilver = Color(0xFFA0A0A8),
                onBackgroundStar = Color(0xFFF2F2F5),
            )
        }
    }

    /**
     * Sizes run from 14 sp captions to 20 sp titles. The styles set no colour, so text takes the
     * surrounding content colour.
     */
    object Typography {
        val smallTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val mediumTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val bodyBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        val label = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
        val mediumCaptionRegular = TextStyle(fontSize = 14.sp)
    }
}
