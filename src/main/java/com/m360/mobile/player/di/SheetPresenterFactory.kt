/*
 * Wires the sheet presenter for Koin from eight scope lookups: the coroutine scope, the UI and
 * error mappers, the element, sheet PDF and media interactors, player analytics, and media viewer
 * navigation. Its argument list is the media presenter's with the sheet PDF interactor added
 * between the element and media interactors.
 */
package com.m360.mobile.player.di

import com.m360.mobile.media.core.interactor.GetMediaInteractor
import com.m360.mobile.media.ui.navigation.GetMediaViewerNavigationInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetSheetPdfInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.sheet.presenter.SheetPresenter
import com.m360.mobile.player.courseelements.ui.sheet.presenter.SheetUiModelMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SheetPresenterFactory : (Scope, ParametersHolder) -> SheetPresenter {

    /**
     * Each call builds a new presenter; if any of the eight types has no Koin definition, get
     * throws.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = SheetPresenter(
            koinScope.get<CoroutineScope>(),
            koinScope.get<SheetUiModelMapper>(),
            koinScope.get<CourseElementErrorViewMapper>(),
            koinScope.get<GetCourseElementInteractor>(),
            koinScope.get<GetSheetPdfInteractor>(),
            koinScope.get<GetMediaInteractor>(),
            koinScope.get<PlayerAnalytics>(),
            koinScope.get<GetMediaViewerNavigationInteractor>(),
        )
}
