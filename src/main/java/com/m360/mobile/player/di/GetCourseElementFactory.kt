/*
 * Builds a GetCourseElementInteractor for Koin from the course element, attempt and media
 * repositories and a RandomErrorPicker, all resolved from the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.course.core.boundary.CourseElementRepository
import com.m360.mobile.media.core.boundary.MediaRepository
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetCourseElementFactory : Function2<Scope, ParametersHolder, GetCourseElementInteractor> {

    /**
     * The positional arguments must follow the constructor's order, and the passed parameters are
     * not consulted; each call produces a fresh interactor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCourseElementInteractor {
        return GetCourseElementInteractor(
            scope.get<CourseElementRepository>(),
            scope.get<AttemptRepository>(),
            scope.get<MediaRepository>(),
            scope.get<RandomErrorPicker>()
        )
    }
}
