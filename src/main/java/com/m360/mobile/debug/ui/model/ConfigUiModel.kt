/*
 * One debug-screen config row, whose value is Any? because parameters differ in type.
 */
package com.m360.mobile.debug.ui.model

import com.m360.mobile.config.core.ConfigParameter

data class ConfigUiModel(
    val configParameter: ConfigParameter<*>,
    val value: Any?,
    val isUpdatable: Boolean,
    val title: String,
    val description: String,
    val remoteConfigLabel: String?,
)
