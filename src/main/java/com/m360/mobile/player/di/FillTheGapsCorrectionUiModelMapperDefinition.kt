/*
 * Koin definition that creates a FillTheGapsCorrectionUiModelMapper, injecting the question
 * checker resolved by type from the scope whenever an instance is requested.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.fillthegaps.correction.presenter.FillTheGapsCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FillTheGapsCorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> FillTheGapsCorrectionUiModelMapper = {
    FillTheGapsCorrectionUiModelMapper(
        questionChecker = get(),
    )
}
