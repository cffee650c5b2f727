/*
 * Koin factory that builds a RatingPromptInteractor from the RatingRepository and ConfigRepository
 * resolved in the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.config.core.ConfigRepository
import com.m360.mobile.player.rating.core.boundary.RatingRepository
import com.m360.mobile.player.rating.core.interactor.RatingPromptInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RatingPromptFactory : Function2<Scope, ParametersHolder, RatingPromptInteractor> {

    /**
     * The constructor takes the rating repository first and the config repository second; the
     * parameters are not read, so the interactor depends only on these bindings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingPromptInteractor {
        return RatingPromptInteractor(
            scope.get<RatingRepository>(),
            scope.get<ConfigRepository>()
        )
    }
}
