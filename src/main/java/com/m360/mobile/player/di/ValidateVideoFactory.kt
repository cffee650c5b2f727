/*
 * Koin factory that returns a new ValidateVideoInteractor on each call without touching the scope
 * or the parameters.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.core.interactor.ValidateVideoInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ValidateVideoFactory : Function2<Scope, ParametersHolder, ValidateVideoInteractor> {

    /**
     * The interactor takes no constructor arguments, so no bindings are needed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidateVideoInteractor {
        return ValidateVideoInteractor()
    }
}
