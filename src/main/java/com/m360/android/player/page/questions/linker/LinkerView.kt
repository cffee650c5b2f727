/*
 * Draws each link of a linker question as a rounded card and animates the card when its pair
 * changes. A linked card shows its pair with the correction mark and, while editable, a close
 * control that sends the item with null. An unlinked, editable card offers the free pairs as
 * chips, and each chip sends the item with that pair. Once editing is over, an unlinked card shows
 * only the item text.
 */
package com.m360.android.player.page.questions.linker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.page.questions.choice.mark
import com.m360.mobile.player.page.questions.linker.LinkerQuestionUiModel.Content

/**
 * Each item in a card: unlinked, the free pairs under it to link it with; linked, its pair (with
 * its mark in a correction) and, while editable, the close icon that unlinks it.
 */
@Composable
internal fun LinkerView(uiModel: Content, onChoiceMade: (Pair<Content.Item, Content.Item?>) -> Unit) = uiModel.links.forEach { link ->
    AnimatedContent(link.pair, Modifier.fillMaxWidth(), label = "link") { pair ->
        Column(
            Modifier.background(M360Theme.colors.backgroundWhite, RoundedCornerShape(8.dp)).padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The item text comes first in every card, whatever the link state.
            with(ExpandableTextContent) { invoke(link.item.text) }
            // This uses the animated pair rather than link.pair, so the outgoing content keeps its
            // own state during the transition.
            if (pair != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // mark appends ✓ or ✗ only when isRight is known, so a pair that has not been
                    // checked shows its text alone.
                    with(LinkerAnswerTextContent) { invoke(pair.text + mark(link.isRight)) }
                    if (uiModel.canEditAnswer) {
                        // Sending null as the pair unlinks the item.
                        Row(Modifier.clickable { onChoiceMade(link.item to null) }) { LinkerCloseIconContent() }
                    }
                }
            } else if (uiModel.canEditAnswer) {
                // Chips wrap onto new lines, with 8 dp between them both across and down.
                FlowRow(Modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
                    uiModel.freePairs.forEach {
                        // Each free pair becomes a bordered chip that links itself with this
                        // card's item when tapped.
                        Text(
                            it.text,
                            Modifier.clickable { onChoiceMade(link.item to it) }
                                .border(1.dp, M360Theme.colors.borderNeutralDefault, RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            Color.White,
                        )
                    }
                }
            }
        }
    }
}
