/*
 * Keeps the account repository, cache container registry and url config provider it is built with,
 * and declares nothing else.
 */
package com.m360.android.util

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.util.cache.CacheContainerRegistry
import com.m360.mobile.util.network.UrlConfigProvider

class AccountUserDataManager(
    private val accountRepository: AccountRepository,
    private val cacheContainerRegistry: CacheContainerRegistry,
    private val urlConfigProvider: UrlConfigProvider,
)
