package com.m360.android.util.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Names the node for UI tests and accessibility tooling. */
fun Modifier.accessibilityId(id: String): Modifier = testTag(id)
