/*
 * Renders SearchLayout on tab 0 with empty content and do-nothing callbacks, giving a fixed
 * composition with no side effects.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.m360.mobile.search.ui.main.SearchUiModel

/**
 * remember keeps each no-op lambda the same instance across recompositions, so SearchLayout always
 * receives identical callbacks.
 */
internal val SearchLayoutPreviewContent: @Composable () -> Unit = {
    SearchLayout(
        model = SearchUiModel(selectedTabIndex = 0, content = SearchUiModel.Content.Empty),
        onQueryChanged = remember { { _ -> } },
        onQuerySubmit = remember { {} },
        onBackClick = remember { {} },
        onClearQuery = remember { {} },
        onItemClick = null,
        onRetry = remember { {} },
        content = SearchLayoutColumnContent
    )
}
