/*
 * The state of the debug deep-link tester, from the typed url to its result.
 */
package com.m360.mobile.debug.ui.model

data class DeepLinkUiModel(
    val url: String,
    val isInProgress: Boolean,
    val isError: Boolean,
    val isValidateEnabled: Boolean,
    val result: String?,
    val isOpenButtonVisible: Boolean,
)
