package com.m360.android.ui.feed.main.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.m360.android.R
import com.m360.android.design.compose.placeholder.PlaceholderView

/**
 * The feed page. Posts, media and tabs come through the view model, which this app does not load,
 * so the page shows the empty feed (as the preview does with no view model).
 */
@Composable
internal fun MainFeedFragment(
    viewModel: MainFeedViewModel?,
    onOpenMediaAddress: (String) -> Unit,
    onSelectedTabNavigated: (Int) -> Unit,
) {
    PlaceholderView(
        title = stringResource(R.string.feed_empty),
        description = null,
        iconResId = R.drawable.ic_placeholder_feed,
        actionText = null,
        action = {},
        modifier = Modifier.fillMaxWidth(),
    )
}
