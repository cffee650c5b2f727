/*
 * Lays out a search screen as one column: a back button and a single-line query field, then
 * whatever content the caller passes, then the result state from the ui model. Each user action
 * goes back out through a callback. The layout keeps no state of its own, so the field always
 * shows model.query and changes only when the caller updates the model.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.mobile.search.ui.main.SearchUiModel

/** The search bar, then the caller's content, then the results (clickable when onItemClick is given). */
@Composable
internal fun SearchLayout(
    model: SearchUiModel,
    onQueryChanged: (String) -> Unit,
    onQuerySubmit: () -> Unit,
    onBackClick: () -> Unit,
    onClearQuery: () -> Unit,
    onItemClick: ((String) -> Unit)?,
    onRetry: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                // The back icon uses the back string as its content description, so screen readers
                // can announce it.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
            }
            // Each edit is passed up unchanged through onQueryChanged, and the field shows it only
            // once the caller's model holds it. The keyboard's search key calls onQuerySubmit.
            TextField(
                value = model.query,
                onValueChange = onQueryChanged,
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.search_hint)) },
                trailingIcon = {
                    if (model.query.isNotEmpty()) {
                        // The clear button shows only while the query has text. Its icon has no
                        // content description.
                        IconButton(onClick = onClearQuery) { Icon(Icons.Default.Clear, null) }
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onQuerySubmit() }),
                singleLine = true,
            )
        }
        // Caller content goes between the search bar and the results, in the column's scope.
        content()
        // Each result is a full-width text row. When onItemClick is null the rows are drawn but
        // cannot be clicked. When it is set, a tap passes the row's own text.
        when (val searchContent = model.content) {
            // Empty shows nothing below the caller's content.
            SearchUiModel.Content.Empty -> Unit
            // Error shows a placeholder whose retry action calls onRetry.
            SearchUiModel.Content.Error -> PlaceholderView(
                title = stringResource(R.string.search_error),
                description = null,
                iconResId = R.drawable.ic_placeholder_error,
                actionText = stringResource(R.string.retry),
                action = onRetry,
            )
            is SearchUiModel.Content.Results -> searchContent.items.forEach { item ->
                Text(
                    item,
                    Modifier.fillMaxWidth()
                        .clickable(enabled = onItemClick != null) { onItemClick?.invoke(item) }
                        .padding(16.dp),
                )
            }
        }
    }
}
