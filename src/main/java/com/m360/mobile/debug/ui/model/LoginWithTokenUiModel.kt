/*
 * Debug-screen state for signing in with a typed token.
 */
package com.m360.mobile.debug.ui.model

data class LoginWithTokenUiModel(
    val token: String,
    val isInProgress: Boolean,
    val isError: Boolean,
    val isEnabled: Boolean,
)
