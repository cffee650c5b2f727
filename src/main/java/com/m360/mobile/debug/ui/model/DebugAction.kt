/*
 * A debug-screen action with its title, its description and its button label.
 */
package com.m360.mobile.debug.ui.model

data class DebugAction(
    val title: String,
    val description: String,
    val buttonText: String,
)
