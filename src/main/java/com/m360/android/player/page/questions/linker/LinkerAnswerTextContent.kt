/*
 * Draws a string as white caption-styled text through an invoke operator that needs an
 * AnimatedContentScope receiver, so it is called from animated content.
 */
package com.m360.android.player.page.questions.linker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme

object LinkerAnswerTextContent {
    @Composable
    operator fun AnimatedContentScope.invoke(
        value: String,
    ) {
        // There is no fillMaxWidth, so the text only takes its own width plus 16dp on each side.
        Text(
            text = value,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            style = M360Theme.typography.mediumCaptionRegular,
        )
    }
}
