/*
 * Creates the screencast question presenter for Koin from five scope lookups: the coroutine scope,
 * the element-loading interactor, the UI-model mapper, the error mapper and player analytics.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.screencast.question.presenter.ScreencastQuestionPresenter
import com.m360.mobile.player.courseelements.ui.screencast.question.presenter.ScreencastQuestionUiModelMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScreencastQuestionPresenterFactory : (Scope, ParametersHolder) -> ScreencastQuestionPresenter {

    /**
     * Here the interactor comes before the mapper, unlike in the sheet and media factories. The
     * get calls are positional, so any reordering must match the constructor, and a missing
     * definition throws.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = ScreencastQuestionPresenter(
            koinScope.get<CoroutineScope>(),
            koinScope.get<GetCourseElementInteractor>(),
            koinScope.get<ScreencastQuestionUiModelMapper>(),
            koinScope.get<CourseElementErrorViewMapper>(),
            koinScope.get<PlayerAnalytics>()
        )
}
