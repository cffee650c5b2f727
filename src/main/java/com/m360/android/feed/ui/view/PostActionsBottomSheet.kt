/*
 * Renders the action sheet for a single feed post as a card. The card holds a small handle bar,
 * then always a report row and a block row, then a pin-toggle row only when `pinStatusChangeText`
 * is non-null and a delete row only when `isDeletable` is true. Each row is drawn by `PostAction`,
 * which lays out an icon and a label and wires up the click. The report, block and pin wrappers
 * pass `postActions.postId` to the matching callback from the caller. Each wrapper builds its
 * click lambda with `remember`, so recompositions with the same inputs reuse it.
 */
package com.m360.android.feed.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.feed.R
import com.m360.android.util.extensions.accessibilityId
import com.m360.mobile.feed.ui.model.FeedUiModel

@Composable
internal fun PostActionBottomSheet(
    postActions: FeedUiModel.PostActions,
    onPostReport: (String) -> Unit,
    onPostBlock: (String) -> Unit,
    onPostPinStateToggle: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card fills the width and rounds only its top corners. `navigationBarsPadding` keeps the
    // last row above the system navigation bar.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        backgroundColor = M360Theme.colors.backgroundWhite,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 32×4 dp rounded bar centred at the top that acts as a visual handle. It has no
            // click behaviour.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(width = 32.dp, height = 4.dp)
                    .background(
                        color = M360Theme.colors.onBackgroundAlto,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .align(Alignment.CenterHorizontally)
            )
            // Each divider is placed before the row it separates, never after one, so no divider
            // trails the final row whichever optional rows are present.
            ReportAction(onReport = onPostReport, postActions = postActions)
            PostActionDivider()
            BlockAction(onBlock = onPostBlock, postActions = postActions)
            // The non-null text itself becomes the row title, so the caller decides the wording
            // shown for the current pin state.
            postActions.pinStatusChangeText?.let {
                PostActionDivider()
                TogglePinStateAction(
                    title = it,
                    onToggle = onPostPinStateToggle,
                    postActions = postActions,
                )
            }
            // The divider sits inside the condition, so it appears only together with the delete
            // row.
            if (postActions.isDeletable) {
                PostActionDivider()
                DeleteAction()
            }
        }
    }
}

@Composable
private fun ReportAction(onReport: (String) -> Unit, postActions: FeedUiModel.PostActions) {
    // The lambda is keyed on both the callback and `postActions`. When either changes, a new
    // lambda captures the current `postId`; otherwise the same instance is reused across
    // recompositions.
    val onClick = remember(onReport, postActions) { { onReport(postActions.postId) } }
    PostAction(
        iconId = R.drawable.ic_report,
        title = stringResource(R.string.report),
        onClick = onClick,
        testTag = "ReportPostButton"
    )
}

@Composable
private fun BlockAction(onBlock: (String) -> Unit, postActions: FeedUiModel.PostActions) {
    val onClick = remember(onBlock, postActions) { { onBlock(postActions.postId) } }
    PostAction(
        iconId = R.drawable.ic_block,
        title = stringResource(R.string.block),
        onClick = onClick,
        testTag = "BlockPostButton"
    )
}

@Composable
private fun TogglePinStateAction(
    title: String,
    onToggle: (String) -> Unit,
    postActions: FeedUiModel.PostActions,
) {
    // Same keyed-lambda pattern as the report row. Unlike the other rows, the title comes from the
    // caller rather than a string resource.
    val onClick = remember(onToggle, postActions) { { onToggle(postActions.postId) } }
    PostAction(
        iconId = R.drawable.ic_hairpin,
        title = title,
        onClick = onClick,
        testTag = "TogglePostPinStateButton"
    )
}

@Composable
private fun DeleteAction() {
    val onClick = remember { { } } // Clicking does nothing
    PostAction(
        iconId = R.drawable.ic_bin,
        title = stringResource(R.string.action_delete),
        onClick = onClick,
        testTag = "DeletePostButton"
    )
}

@Composable
private fun PostAction(iconId: Int, title: String, onClick: () -> Unit, testTag: String) {
    // `clickable` comes before `padding`, so the 16 dp vertical padding is part of the touch
    // target. `accessibilityId` attaches the test tag.
    Row(
        Modifier
            .clickable(onClick = onClick)
            .accessibilityId(testTag)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description repeats the title for screen readers. The 16 dp horizontal
        // padding on the icon also sets the gap between the icon and the label.
        Icon(
            painter = painterResource(iconId),
            contentDescription = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(20.dp),
            tint = M360Theme.colors.onBackgroundSilver
        )
        Text(
            text = title,
            color = M360Theme.colors.onBackgroundStar,
            style = M360Theme.typography.label
        )
    }
}

@Composable
private fun PostActionDivider() {
    // Uses the same colour as the handle bar.
    Divider(
        color = M360Theme.colors.onBackgroundAlto
    )
}

/**
 * Renders the sheet inside the theme with no-op callbacks, so only the static layout can be
 * inspected.
 */
@Composable
@Preview
private fun PostActionsPreview() {
    M360Theme {
        PostActionBottomSheet(
            postActions = FeedUiModel.PostActions("", "", null),
            onPostPinStateToggle = {},
            onPostBlock = {},
            onPostReport = {}
        )
    }
}
