/*
 * Builds a RatingAnalytics for Koin around the AnalyticsManager bound in the scope, ignoring any
 * passed parameters.
 */
package com.m360.mobile.player.di

import com.m360.mobile.analytics.core.boundary.AnalyticsManager
import com.m360.mobile.player.rating.core.boundary.RatingAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RatingAnalyticsFactory : Function2<Scope, ParametersHolder, RatingAnalytics> {

    /**
     * The lookup fails with a Koin error if no AnalyticsManager is bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingAnalytics {
        return RatingAnalytics(scope.get<AnalyticsManager>())
    }
}
