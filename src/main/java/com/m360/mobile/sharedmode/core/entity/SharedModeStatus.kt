/*
 * Three shared mode states; UserSettingsUiModel carries one as sharedModeStatus.
 */
package com.m360.mobile.sharedmode.core.entity

enum class SharedModeStatus { Disabled, Deactivated, Activated }
