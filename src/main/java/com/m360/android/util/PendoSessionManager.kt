/*
 * Holds the account, platform and config repositories and the application, all passed in at
 * construction. It declares no other members.
 */
package com.m360.android.util

import android.app.Application
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.config.core.ConfigRepository
import com.m360.mobile.platform.core.PlatformRepository

class PendoSessionManager(
    private val accountRepository: AccountRepository,
    private val platformRepository: PlatformRepository,
    private val configRepository: ConfigRepository,
    private val application: Application,
)
