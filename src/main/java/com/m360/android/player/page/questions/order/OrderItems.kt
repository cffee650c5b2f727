/*
 * Lists the order items numbered from one in their current order. Each item is coloured and marked
 * by correctness, with up and down buttons while moves are allowed.
 */
package com.m360.android.player.page.questions.order

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.m360.android.player.R
import com.m360.android.player.page.questions.choice.MarkedText
import com.m360.mobile.design.ChoiceUiModel

/** The items numbered in the learner's order, each moved up or down through [onMove] unless it is null (correction). */
@Composable
internal fun OrderItems(items: List<ChoiceUiModel>, onMove: ((Int, Int) -> Unit)?) = items.forEachIndexed { index, item ->
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The number comes from the position, so it follows the order after each move. The weight
        // lets the text take the width left by the buttons.
        MarkedText("${index + 1}. ${item.text}", item.isRight, Modifier.weight(1f))
        if (onMove != null) {
            // Moves the item from index to index - 1. The button is disabled at index 0, so the
            // target is never -1.
            IconButton({ onMove(index, index - 1) }, enabled = index > 0) {
                Icon(Icons.Default.KeyboardArrowUp, stringResource(R.string.move_up), tint = Color.White)
            }
            // Disabled on the last row, so the target index never goes past lastIndex.
            IconButton({ onMove(index, index + 1) }, enabled = index < items.lastIndex) {
                Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.move_down), tint = Color.White)
            }
        }
    }
}
