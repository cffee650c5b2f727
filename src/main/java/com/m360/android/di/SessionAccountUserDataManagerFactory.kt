/*
 * Builds an AccountUserDataManager for Koin from the account repository, the cache container
 * registry and the URL config provider, each resolved from the scope that asks for it.
 */
package com.m360.android.di

import com.m360.android.util.AccountUserDataManager
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.util.cache.CacheContainerRegistry
import com.m360.mobile.util.network.UrlConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionAccountUserDataManagerFactory :
    Function2<Scope, ParametersHolder, AccountUserDataManager> {
    /**
     * Arguments are passed by position, so their order must follow the constructor's parameter
     * order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountUserDataManager =
        AccountUserDataManager(
            scope.get<AccountRepository>(),
            scope.get<CacheContainerRegistry>(),
            scope.get<UrlConfigProvider>()
        )
}
