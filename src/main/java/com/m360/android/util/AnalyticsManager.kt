/*
 * Builds the android analytics manager from the application, three repositories and one more
 * manager, all kept private.
 */
package com.m360.android.util

import android.app.Application
import com.m360.android.analytics.core.AmplitudeManager
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.company.core.boundary.CompanyRepository
import com.m360.mobile.config.core.ConfigRepository

/**
 * Implements the shared analytics boundary interface, which declares no members, so the class
 * needs no overrides.
 */
class AnalyticsManager(
    private val application: Application,
    private val amplitudeManager: AmplitudeManager,
    private val accountRepository: AccountRepository,
    private val companyRepository: CompanyRepository,
    private val configRepository: ConfigRepository,
) : com.m360.mobile.analytics.core.boundary.AnalyticsManager
