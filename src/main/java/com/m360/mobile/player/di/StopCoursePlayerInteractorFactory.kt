/*
 * Gives Koin a way to build a StopCoursePlayerInteractor around the CoursePlayerRepository
 * resolved from the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.StopCoursePlayerInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StopCoursePlayerInteractorFactory : (Scope, ParametersHolder) -> StopCoursePlayerInteractor {
    /**
     * The repository is the only dependency, and the holder parameters are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): StopCoursePlayerInteractor =
        StopCoursePlayerInteractor(scope.get<CoursePlayerRepository>())
}
