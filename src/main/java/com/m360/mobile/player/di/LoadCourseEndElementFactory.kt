/*
 * Koin factory that builds a LoadCourseEndElementInteractor from the CoursePlayerRepository and
 * AttemptRepository resolved in the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseelements.core.interactor.LoadCourseEndElementInteractor
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadCourseEndElementFactory : Function2<Scope, ParametersHolder, LoadCourseEndElementInteractor> {

    /**
     * Nothing in the parameters is read, and the repositories are looked up on every call, so a
     * new interactor is created each time this function runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadCourseEndElementInteractor {
        return LoadCourseEndElementInteractor(
            scope.get<CoursePlayerRepository>(),
            scope.get<AttemptRepository>()
        )
    }
}
