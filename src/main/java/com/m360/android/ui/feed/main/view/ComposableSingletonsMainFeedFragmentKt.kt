package com.m360.android.ui.feed.main.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMainFeedFragmentKt {
  /**
   * Renders MainFeedFragment with no viewModel and callbacks that ignore every event.
   */
  val lambda24852245: @Composable () -> Unit = {
    MainFeedFragment(
      viewModel = null,
      onOpenMediaAddress = {},
      onSelectedTabNavigated = {},
    )
  }
}
