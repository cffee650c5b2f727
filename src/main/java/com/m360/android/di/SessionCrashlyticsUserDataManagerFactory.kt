/*
 * Gives Koin a builder that makes a CrashlyticsUserDataManager whose single dependency, the
 * AccountRepository, is resolved from the requesting scope.
 */
package com.m360.android.di

import com.m360.android.util.CrashlyticsUserDataManager
import com.m360.mobile.account.core.boundary.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionCrashlyticsUserDataManagerFactory :
    Function2<Scope, ParametersHolder, CrashlyticsUserDataManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashlyticsUserDataManager =
        CrashlyticsUserDataManager(scope.get<AccountRepository>())
}
