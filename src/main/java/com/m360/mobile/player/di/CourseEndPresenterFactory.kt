/*
 * Builds the course-end presenter for Koin from four dependencies resolved by type from the scope:
 * the coroutine scope, the UI-model mapper, the error mapper and the course-end loading
 * interactor.
 */
package com.m360.mobile.player.di

import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.player.courseelements.core.interactor.LoadCourseEndElementInteractor
import com.m360.mobile.player.courseelements.ui.end.presenter.CourseEndPresenter
import com.m360.mobile.player.courseelements.ui.end.presenter.CourseEndUiModelMapper

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CourseEndPresenterFactory : (Scope, ParametersHolder) -> CourseEndPresenter {

    /**
     * Each call creates a new presenter. The arguments are positional, so the get calls must stay
     * in constructor order, and get throws if any type has no Koin definition.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = CourseEndPresenter(
            koinScope.get<CoroutineScope>(),
            koinScope.get<CourseEndUiModelMapper>(),
            koinScope.get<ErrorUiModelMapper>(),
            koinScope.get<LoadCourseEndElementInteractor>(),
        )
}
