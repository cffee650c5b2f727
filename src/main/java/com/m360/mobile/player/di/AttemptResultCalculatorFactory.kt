/*
 * Koin factory that returns a new AttemptResultCalculator on each call, using neither the scope
 * nor the parameters.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.core.interactor.AttemptResultCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AttemptResultCalculatorFactory :
    Function2<Scope, ParametersHolder, AttemptResultCalculator> {

    /**
     * The calculator takes no dependencies, so nothing is resolved here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttemptResultCalculator {
        return AttemptResultCalculator()
    }
}
