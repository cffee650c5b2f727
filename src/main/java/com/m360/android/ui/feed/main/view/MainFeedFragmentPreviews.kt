/*
 * Composes MainFeedFragment with no view model and empty callbacks, so it renders standalone.
 */
package com.m360.android.ui.feed.main.view

import androidx.compose.runtime.Composable

internal object MainFeedFragmentPreviews {
  val withoutViewModel: @Composable () -> Unit = {
    MainFeedFragment(
      viewModel = null,
      onOpenMediaAddress = {},
      onSelectedTabNavigated = {},
    )
  }
}
