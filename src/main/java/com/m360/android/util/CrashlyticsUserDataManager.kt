/*
 * Keeps the account repository it is built with, and nothing else.
 */
package com.m360.android.util

import com.m360.mobile.account.core.boundary.AccountRepository

class CrashlyticsUserDataManager(private val accountRepository: AccountRepository)
