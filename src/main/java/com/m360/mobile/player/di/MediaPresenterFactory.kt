/*
 * Wires the media presenter for Koin: each call resolves seven dependencies by type from the scope
 * and passes them to a new presenter. They cover the coroutine scope, the UI and error mappers,
 * the element and media loading interactors, player analytics, and media viewer navigation.
 */
package com.m360.mobile.player.di

import com.m360.mobile.media.core.interactor.GetMediaInteractor
import com.m360.mobile.media.ui.navigation.GetMediaViewerNavigationInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.media.presenter.MediaPresenter
import com.m360.mobile.player.courseelements.ui.media.presenter.MediaUiModelMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MediaPresenterFactory : (Scope, ParametersHolder) -> MediaPresenter {

    /**
     * Arguments are positional, so the get calls must stay in the constructor's order; any type
     * without a Koin definition makes this call throw.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = MediaPresenter(
            koinScope.get<CoroutineScope>(),
            koinScope.get<MediaUiModelMapper>(),
            koinScope.get<CourseElementErrorViewMapper>(),
            koinScope.get<GetCourseElementInteractor>(),
            koinScope.get<GetMediaInteractor>(),
            koinScope.get<PlayerAnalytics>(),
            koinScope.get<GetMediaViewerNavigationInteractor>(),
        )
}
