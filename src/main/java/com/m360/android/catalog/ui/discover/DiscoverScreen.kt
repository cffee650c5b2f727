/*
 * Shows the discover catalog for an optional group, backed by a DiscoverPresenter kept in a
 * ViewModel. DiscoverScreen gets activity-bound navigators from Koin and connects each one to the
 * presenter's navigation. It collects the presenter's UI model for DiscoverView and passes user
 * events back to presenter methods. ShowAlerts collects the presenter's alert stream into local
 * state and shows it as a banner at the bottom of the same Box, drawn over the catalog.
 */
package com.m360.android.catalog.ui.discover

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.m360.android.design.compose.Banner
import com.m360.android.design.compose.BannerStyle
import com.m360.android.util.presenterInViewModel
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.deeplink.navigation.ExternalNavigator
import com.m360.mobile.externalplugin.navigation.ExternalPluginNavigator
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.search.navigation.SearchNavigator
import com.m360.mobile.util.Id
import com.m360.mobile.util.navigation.observe
import com.m360.mobile.util.ui.Strings
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
public fun DiscoverScreen(
  groupId: Id<Group>?,
  onRedirectToHomeGroup: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
  ) {
    val activity = LocalActivity.current

    // Each navigator receives the current activity as its Koin parameter.
    val courseNavigator = koinInject<CourseNavigator> { parametersOf(activity) }
    val pathNavigator = koinInject<PathNavigator> { parametersOf(activity) }
    val searchNavigator = koinInject<SearchNavigator> { parametersOf(activity) }
    val externalNavigator = koinInject<ExternalNavigator> { parametersOf(activity) }
    val externalPluginNavigator = koinInject<ExternalPluginNavigator> { parametersOf(activity) }

    // The factory lambda resolves the presenter with the scope it is given. presenterInViewModel
    // also receives start(groupId, true) and five observers, each linking one navigator to the
    // presenter's navigation.
    val presenter = presenterInViewModel<DiscoverPresenter>(
      { scope -> get { parametersOf(scope) } },
      { start(groupId, true) },
      listOf(
        { courseNavigator.observe(navigation) },
        { pathNavigator.observe(navigation) },
        { externalNavigator.observe(navigation) },
        { externalPluginNavigator.observe(navigation) },
        { searchNavigator.observe(navigation) },
      ),
    )

    // Collection pauses while the lifecycle is below STARTED, so new models reach the view only
    // while it is visible.
    val uiModel by presenter.uiModel.collectAsStateWithLifecycle()
    // Keyed on groupId: a new group cancels and relaunches this effect, reloading content for that
    // id, and null is passed through unchanged.
    LaunchedEffect(groupId) { presenter.loadWithGroupId(groupId) }

    // BottomCenter places the alerts at the bottom, and because they come after DiscoverView they
    // are drawn on top of it.
    Box(
      contentAlignment = Alignment.BottomCenter,
    ) {
      DiscoverView(
        uiModel,
        presenter::onSearchSelected,
        presenter::onTrainingClick,
        presenter::onCarouselNavigation,
        presenter::onSeeAllClick,
        onRedirectToHomeGroup,
        presenter::onRefresh,
        Modifier.fillMaxSize(),
      )
      ShowAlerts(presenter, Modifier.fillMaxWidth().padding(16.dp))
    }
  }
}

@Composable
private fun ShowAlerts(
  presenter: DiscoverPresenter,
  modifier: Modifier = Modifier,
) {
  // Starts with an empty alert, so the banner stays hidden until the presenter emits one.
  var alert by remember { mutableStateOf(DiscoverPresenter.Alert("")) }
  val clipboard = LocalClipboardManager.current

  // Each emission replaces the current alert, even while a previous banner is still showing.
  LaunchedEffect(presenter.alert) {
    presenter.alert.collect {
      alert = it
    }
  }

  // Visibility depends only on the text, so an alert with empty text stays hidden even if it
  // carries a url.
  AnimatedVisibility(
    visible = alert.alert.isNotEmpty(),
    modifier = modifier,
    enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
    exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
  ) {
    Banner(
      text = alert.alert,
      style = BannerStyle.informal(),
      button = alert.url?.let { Strings["copy_link_action"] },
      onClick = { alert.url?.let { clipboard.setText(AnnotatedString(it)) } },
    )
    // Keyed on the alert, so each new alert restarts the countdown. Whatever value the countdown
    // passes back replaces the alert, and a value with empty text slides the banner out.
    LaunchedEffect(alert) {
      startDismissCountdown {
        alert = it
      }
    }
  }
}
