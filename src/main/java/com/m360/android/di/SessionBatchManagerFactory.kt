/*
 * Creates a BatchManager for Koin, wiring in the Application, the account repository, the
 * interactor that sends the Batch API key and the URL config provider, all fetched from the
 * calling scope.
 */
package com.m360.android.di

import android.app.Application
import com.m360.android.util.BatchManager
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.pushnotifications.core.interactor.SendBatchApiKeyInteractor
import com.m360.mobile.util.network.UrlConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionBatchManagerFactory :
    Function2<Scope, ParametersHolder, BatchManager> {
    /**
     * Each invocation constructs a new BatchManager; whether Koin reuses it depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BatchManager =
        BatchManager(
            scope.get<Application>(),
            scope.get<AccountRepository>(),
            scope.get<SendBatchApiKeyInteractor>(),
            scope.get<UrlConfigProvider>(),
        )
}
