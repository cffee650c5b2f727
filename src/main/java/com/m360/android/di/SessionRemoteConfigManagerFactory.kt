/*
 * Supplies Koin with a RemoteConfigManager built from the Application and the AccountRepository
 * found in the requesting scope.
 */
package com.m360.android.di

import android.app.Application
import com.m360.android.util.RemoteConfigManager
import com.m360.mobile.account.core.boundary.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionRemoteConfigManagerFactory :
    Function2<Scope, ParametersHolder, RemoteConfigManager> {
    /**
     * If either lookup fails, Koin throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigManager =
        RemoteConfigManager(
            scope.get<Application>(),
            scope.get<AccountRepository>(),
        )
}
