/*
 * Produces a PendoSessionManager for Koin, passing it the account, platform and config
 * repositories and the Application, each looked up in the scope that resolves this definition.
 */
package com.m360.android.di

import android.app.Application
import com.m360.android.util.PendoSessionManager
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.config.core.ConfigRepository
import com.m360.mobile.platform.core.PlatformRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionPendoSessionManagerFactory :
    Function2<Scope, ParametersHolder, PendoSessionManager> {
    /**
     * Unlike the analytics, batch and remote config factories, this one passes the Application
     * last, matching this constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PendoSessionManager =
        PendoSessionManager(
            scope.get<AccountRepository>(),
            scope.get<PlatformRepository>(),
            scope.get<ConfigRepository>(),
            scope.get<Application>()
        )
}
