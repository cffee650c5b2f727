/*
 * Builds a SaveUserAnswerInteractor for Koin from the AttemptRepository and CoursePlayerRepository
 * in the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseelements.core.interactor.SaveUserAnswerInteractor
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveUserAnswerFactory : Function2<Scope, ParametersHolder, SaveUserAnswerInteractor> {

    /**
     * The attempt repository comes first here, the reverse of LoadCourseEndElementFactory, so the
     * two arguments must not be swapped when this is edited.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserAnswerInteractor {
        return SaveUserAnswerInteractor(
            scope.get<AttemptRepository>(),
            scope.get<CoursePlayerRepository>()
        )
    }
}
