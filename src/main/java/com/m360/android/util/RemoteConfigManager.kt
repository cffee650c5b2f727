/*
 * Holds the application and the account repository passed in, and declares nothing else.
 */
package com.m360.android.util

import android.app.Application
import com.m360.mobile.account.core.boundary.AccountRepository

class RemoteConfigManager(
    private val application: Application,
    private val accountRepository: AccountRepository,
)
