/*
 * Draws an indefinite circular progress indicator, passing the caller's modifier straight through.
 */
package com.m360.android.design.compose.placeholder

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier)
}
