/*
 * Gives Koin a way to build a CourseSummaryPresenter from the summary mapper and the course player
 * repository found in the current scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.data.mapper.CoursePlayerSummaryUiModelMapper
import com.m360.mobile.player.courseplayer.ui.presenter.CourseSummaryPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CourseSummaryPresenterFactory : (Scope, ParametersHolder) -> CourseSummaryPresenter {
    /**
     * Argument order matters: the mapper goes first and the repository second, and both must be
     * registered or scope.get throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CourseSummaryPresenter =
        CourseSummaryPresenter(
            scope.get<CoursePlayerSummaryUiModelMapper>(),
            scope.get<CoursePlayerRepository>(),
        )
}
