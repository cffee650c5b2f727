/*
 * Gives Koin a way to build an ElementViewerPresenter that runs on a CoroutineScope from the Koin
 * scope and loads elements through GetCourseElementInteractor.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.elementviewer.ui.ElementViewerPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ElementViewerPresenterFactory : (Scope, ParametersHolder) -> ElementViewerPresenter {
    /**
     * The CoroutineScope comes from the Koin scope, so the presenter's work lives as long as that
     * registered scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ElementViewerPresenter =
        ElementViewerPresenter(
            scope.get<CoroutineScope>(),
            scope.get<GetCourseElementInteractor>(),
        )
}
