/*
 * Draws a centred empty or error state: a 96 dp icon, a title, a description and an action button.
 * Each part except the title is left out when its value is missing. The second form only reorders
 * the arguments and requires an image.
 */
package com.m360.android.design.compose.placeholder

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.M360Button
import com.m360.android.design.compose.theme.M360Theme

/** An icon, a title, an optional description and an optional action button, centred. */
@Composable
fun PlaceholderView(
    title: String,
    description: String?,
    @DrawableRes iconResId: Int?,
    actionText: String?,
    action: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        iconResId?.let { Image(painterResource(it), contentDescription = null, Modifier.size(96.dp)) }
        Text(title, style = M360Theme.typography.mediumTitle, textAlign = TextAlign.Center)
        // An empty description is skipped like a null one, so it adds no blank line and no extra
        // spacing.
        if (!description.isNullOrEmpty()) {
            Text(description, style = M360Theme.typography.mediumCaptionRegular, textAlign = TextAlign.Center)
        }
        // Without actionText, the action is never used.
        actionText?.let { M360Button(onClick = action, text = it) }
    }
}

@Composable
fun PlaceholderView(
    @DrawableRes image: Int,
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    actionText: String?,
    onAction: () -> Unit,
) = PlaceholderView(title, description, image, actionText, onAction, modifier)
