/*
 * Shows a string as expandable text through an invoke operator that needs an AnimatedContentScope
 * receiver, so it is called from animated content.
 */
package com.m360.android.player.page.questions.linker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ExpandableTextContent {
    @Composable
    operator fun AnimatedContentScope.invoke(
        value: String,
    ) {
        // Padding comes after fillMaxWidth, so the text sits 16dp inside each edge of the full
        // width.
        ExpandableText(
            value = value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
}
