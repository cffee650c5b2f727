/*
 * Draws a settings toolbar in which isScrolled chooses where the title sits. The caller decides
 * when its content counts as scrolled and passes that in.
 */
package com.m360.android.ui.settings.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.design.compose.theme.M360Theme

/** Expanded, the title sits large under the back button; once scrolled it moves small beside it. */
@Composable
fun CollapsingToolbar(
    title: String,
    isScrolled: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
            }
            // When scrolled, the small title follows the back button in the same row.
            if (isScrolled) Text(title, style = M360Theme.typography.smallTitle)
        }
        // When expanded, the title gets its own line, inset 16 dp from the start with 16 dp below
        // it, so the row above holds only the back button.
        if (!isScrolled) {
            Text(title, Modifier.padding(start = 16.dp, bottom = 16.dp), style = M360Theme.typography.mediumTitle)
        }
    }
}
