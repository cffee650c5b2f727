/*
 * Settings screen state: a loading flag, the shared mode status, whether external links open
 * automatically, and four URLs that are null when absent.
 */
package com.m360.mobile.usersettings.ui

import com.m360.mobile.sharedmode.core.entity.SharedModeStatus

data class UserSettingsUiModel(
    val showLoading: Boolean,
    val sharedModeStatus: SharedModeStatus,
    val externalLinksAutomaticallyOpen: Boolean,
    val privacyPolicyUrl: String?,
    val mobileTermsOfUseUrl: String?,
    val platformTermsOfUseUrl: String?,
    val moderationCharterUrl: String?,
)
