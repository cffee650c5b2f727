package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty content slot for the preview layout.
internal val SearchLayoutColumnContent: @Composable ColumnScope.() -> Unit = {
}
