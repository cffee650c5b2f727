/*
 * Koin factory that wraps the scope's AnalyticsManager in a new PlayerProgressAnalytics on each
 * call.
 */
package com.m360.mobile.player.di

import com.m360.mobile.analytics.core.boundary.AnalyticsManager
import com.m360.mobile.player.analytics.PlayerProgressAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerProgressAnalyticsFactory :
    Function2<Scope, ParametersHolder, PlayerProgressAnalytics> {

    /**
     * Only the AnalyticsManager is resolved, and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerProgressAnalytics {
        return PlayerProgressAnalytics(scope.get<AnalyticsManager>())
    }
}
