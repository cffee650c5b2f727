/*
 * Renders a full-width, centred submit button below 32 dp of top spacing, fading it in and out as
 * its visibility flag changes.
 */
package com.m360.android.player.page.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.design.compose.M360Button

/** A question's submit button, fading in and out with [visible]. */
@Composable
fun SubmitButton(visible: Boolean, onClick: () -> Unit) {
    // When hidden, the content leaves composition after the fade-out, so it takes no space and
    // cannot be clicked.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        Box(Modifier.fillMaxWidth().padding(top = 32.dp), contentAlignment = Alignment.Center) {
            // A black button with white text labelled by the submit string resource; a click calls
            // onClick directly.
            M360Button(onClick = onClick, text = stringResource(R.string.submit), backgroundColor = Color.Black, textColor = Color.White)
        }
    }
}
