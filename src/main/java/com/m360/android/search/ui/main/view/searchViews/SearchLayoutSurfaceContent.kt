/*
 * Hosts the search preview content inside a Material Surface, which supplies background and
 * content colors.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val SearchLayoutSurfaceContent: @Composable () -> Unit = {
    Surface(content = SearchLayoutPreviewContent)
}
