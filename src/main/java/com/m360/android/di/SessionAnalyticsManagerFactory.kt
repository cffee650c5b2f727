/*
 * Assembles an AnalyticsManager for Koin out of the Application plus the Amplitude manager and the
 * account, company and config repositories, all resolved from the requesting scope at call time.
 */
package com.m360.android.di

import android.app.Application
import com.m360.android.analytics.core.AmplitudeManager
import com.m360.android.util.AnalyticsManager
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.company.core.boundary.CompanyRepository
import com.m360.mobile.config.core.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionAnalyticsManagerFactory :
    Function2<Scope, ParametersHolder, AnalyticsManager> {
    /**
     * Every dependency must be defined in or visible from this scope, otherwise Koin raises an
     * error and no manager is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsManager =
        AnalyticsManager(
            scope.get<Application>(),
            scope.get<AmplitudeManager>(),
            scope.get<AccountRepository>(),
            scope.get<CompanyRepository>(),
            scope.get<ConfigRepository>()
        )
}
