/*
 * Draws a white-tinted cross icon whose content description is the localized close string, which
 * screen readers announce.
 */
package com.m360.android.player.page.questions.linker

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.m360.android.player.R

object LinkerCloseIconContent {
    /**
     * This invoke takes no AnimatedContentScope receiver, unlike the two text contents, so any
     * composable can call LinkerCloseIconContent().
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = stringResource(id = R.string.close),
            tint = Color.White,
        )
    }
}
