/*
 * Koin module of app-wide singletons, each created on first request and then shared. ApiClient
 * receives the UrlConfigProvider through get(). The provider and AccountRepository each read their
 * own private SharedPreferences file.
 */
package com.m360.mobile.util.network.di

import android.content.Context
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.path.core.boundary.PathRepository
import com.m360.mobile.user.core.boundary.UserRepository
import com.m360.mobile.util.LocaleRepository
import com.m360.mobile.util.cache.CacheContainerRegistry
import com.m360.mobile.util.network.ApiClient
import com.m360.mobile.util.network.UrlConfigProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataModule = module {
    single { UrlConfigProvider(androidContext().getSharedPreferences("api", Context.MODE_PRIVATE)) }
    // get() resolves the UrlConfigProvider single declared just above.
    single { ApiClient(get()) }
    single { AccountRepository(androidContext().getSharedPreferences("account", Context.MODE_PRIVATE)) }
    single { UserRepository() }
    single { PathRepository() }
    single { LocaleRepository() }
    single { CacheContainerRegistry() }
}
