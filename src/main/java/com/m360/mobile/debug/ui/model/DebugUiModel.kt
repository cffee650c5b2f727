/*
 * The whole debug-screen state: environment, token login, deep link, configs, nullable features
 * and actions.
 */
package com.m360.mobile.debug.ui.model

import com.m360.mobile.platform.core.entity.Features

data class DebugUiModel(
    val apiEnvironment: ApiEnvironmentUiModel,
    val loginWithToken: LoginWithTokenUiModel,
    val deeplink: DeepLinkUiModel,
    val configs: List<ConfigUiModel>,
    val features: Features?,
    val actions: List<DebugAction>,
)
