/*
 * Draws the discover screen from its UI model: a spinner while loading, and placeholders with
 * retry or go-home on error and unavailability. Otherwise it shows a pull-to-refresh list of a
 * search row followed by one carousel per section. Each carousel scrolls to the position held in
 * its section, so a step left or right is reported upward and comes back as a new position. Alerts
 * are hidden by a countdown that reports an empty alert after five seconds.
 */
package com.m360.android.catalog.ui.discover

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.catalog.core.entity.Catalog
import com.m360.mobile.catalog.ui.model.DiscoverUiModel
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private val alertDuration = 5.seconds

/** Waits while an alert shows, then hands back the empty alert that hides it. */
suspend fun startDismissCountdown(dismiss: (DiscoverPresenter.Alert) -> Unit) {
    delay(alertDuration)
    dismiss(DiscoverPresenter.Alert(""))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverView(
    uiModel: DiscoverUiModel,
    onSearchSelected: () -> Unit,
    onTrainingClick: (Catalog.Training) -> Unit,
    onCarouselNavigation: (String, Boolean) -> Unit,
    onSeeAllClick: (String) -> Unit,
    onRedirectToHomeGroup: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each state fills the given modifier. Only Content has the pull-to-refresh box, so from Error
    // a refresh goes through the retry button.
    when (uiModel) {
        DiscoverUiModel.Loading -> Box(modifier, contentAlignment = Alignment.Center) { LoadingView() }
        DiscoverUiModel.Error -> PlaceholderView(
            title = stringResource(R.string.catalog_error),
            description = null,
            iconResId = null,
            actionText = stringResource(R.string.retry),
            action = onRefresh,
            modifier = modifier,
        )
        DiscoverUiModel.Unavailable -> PlaceholderView(
            title = stringResource(R.string.catalog_unavailable),
            description = null,
            iconResId = null,
            actionText = stringResource(R.string.catalog_go_home),
            action = onRedirectToHomeGroup,
            modifier = modifier,
        )
        is DiscoverUiModel.Content -> {
            // The refresh state follows isRefreshing from the model: a pull calls onRefresh, and
            // the indicator shows until the model reports refreshing as false.
            val refreshState = rememberPullRefreshState(uiModel.isRefreshing, onRefresh)
            Box(modifier.pullRefresh(refreshState)) {
                LazyColumn(Modifier.fillMaxSize()) {
                    // The search row is the list's first item and scrolls away with the carousels.
                    item {
                        Row(
                            Modifier.padding(16.dp).fillMaxWidth().clickable(onClick = onSearchSelected),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(Icons.Default.Search, contentDescription = null)
                            Text(stringResource(R.string.search_hint), Modifier.padding(start = 8.dp))
                        }
                    }
                    // Sections are keyed by id, so a carousel keeps its own list state when
                    // sections are added, removed or reordered.
                    items(uiModel.sections, key = { it.id }) {
                        Carousel(it, onTrainingClick, onCarouselNavigation, onSeeAllClick)
                    }
                }
                // It is drawn after the list so it sits on top, centred at the top edge.
                PullRefreshIndicator(uiModel.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Draws a section's header and its row of training cards. The arrows ask, by section id, to move
 * the position: true from the right arrow, false from the left. The row itself never changes the
 * position; it only follows section.position.
 */
@Composable
private fun Carousel(
    section: DiscoverUiModel.Section,
    onTrainingClick: (Catalog.Training) -> Unit,
    onCarouselNavigation: (String, Boolean) -> Unit,
    onSeeAllClick: (String) -> Unit,
) {
    Row(Modifier.padding(start = 16.dp, top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(section.title, Modifier.weight(1f), style = M360Theme.typography.smallTitle)
        TextButton({ onSeeAllClick(section.id) }) { Text(stringResource(R.string.catalog_see_all)) }
        // Back is disabled at position 0 and forward at the last index; for example, with 4
        // trainings forward is disabled once position reaches 3.
        IconButton({ onCarouselNavigation(section.id, false) }, enabled = section.position > 0) {
            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
        }
        IconButton(
            { onCarouselNavigation(section.id, true) },
            enabled = section.position < section.trainings.lastIndex,
        ) {
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
        }
    }
    val state = rememberLazyListState()
    // This runs again each time the position changes and animates the row to that item; a manual
    // swipe does not update the position.
    LaunchedEffect(section.position) { state.animateScrollToItem(section.position) }
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Cards are keyed by training id, and a click passes the whole training up.
        items(section.trainings, key = { it.id }) { training ->
            Card(
                Modifier.size(160.dp, 100.dp).clickable { onTrainingClick(training) },
                border = BorderStroke(1.dp, M360Theme.colors.borderNeutralSubtle),
            ) {
                Text(training.name, Modifier.padding(12.dp), style = M360Theme.typography.label)
            }
        }
    }
}
