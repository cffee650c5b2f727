/*
 * Debug-screen state for the selected API environment and two container ports.
 */
package com.m360.mobile.debug.ui.model

import com.m360.mobile.util.network.ApiEnvironment

data class ApiEnvironmentUiModel(
    val selected: ApiEnvironment,
    val apiContainerPort: Int,
    val apiMoocContainerPort: Int,
)
