/*
 * Shows a text folded to three lines with an ellipsis; each tap toggles between the folded and the
 * whole text, and the size change is animated.
 */
package com.m360.android.player.page.questions.linker

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.m360.android.design.compose.theme.M360Theme

/** [value] on at most three lines, ellipsised; a tap shows it whole, another folds it again. */
@Composable
fun ExpandableText(value: String, modifier: Modifier = Modifier) {
    // remember keeps the flag only while this text stays in composition. If it leaves and comes
    // back, it starts folded again.
    var isExpanded by remember { mutableStateOf(false) }
    // When expanded, Int.MAX_VALUE lifts the line limit. The ellipsis appears only while folded
    // text overflows three lines.
    Text(
        text = value,
        modifier = modifier.animateContentSize().clickable { isExpanded = !isExpanded },
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (isExpanded) Int.MAX_VALUE else 3,
        style = M360Theme.typography.label,
    )
}
