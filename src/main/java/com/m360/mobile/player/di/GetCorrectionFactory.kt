/*
 * Builds a GetCorrectionInteractor for Koin from four scope bindings: the course player,
 * correction and attempt repositories, plus a RandomErrorPicker.
 */
package com.m360.mobile.player.di

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.course.core.boundary.CorrectionRepository
import com.m360.mobile.player.courseelements.core.interactor.GetCorrectionInteractor
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetCorrectionFactory : Function2<Scope, ParametersHolder, GetCorrectionInteractor> {

    /**
     * The arguments are positional, so their order must match the interactor's constructor; the
     * parameters are ignored, and each call resolves the dependencies again from the scope and
     * returns a new interactor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCorrectionInteractor {
        return GetCorrectionInteractor(
            scope.get<CoursePlayerRepository>(),
            scope.get<CorrectionRepository>(),
            scope.get<AttemptRepository>(),
            scope.get<RandomErrorPicker>()
        )
    }
}
