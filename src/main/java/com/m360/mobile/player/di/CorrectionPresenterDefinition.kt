/*
 * Koin definition that assembles a CorrectionPresenter from five dependencies resolved from the
 * scope; each get() fails at creation time if no matching definition is registered.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.correction.ui.CorrectionPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CorrectionPresenterDefinition: Scope.(ParametersHolder) -> CorrectionPresenter = {
    CorrectionPresenter(
        lifecycleScope = get(),
        correctionUiModelMapper = get(),
        errorUiModelMapper = get(),
        getCorrectionInteractor = get(),
        analyticsPort = get(),
    )
}
