/*
 * Koin definition that builds a CorrectionUiModelMapper from seven mappers, one per question type,
 * each resolved from the scope by its constructor parameter type; a missing registration makes
 * creation fail.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.correction.ui.CorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> CorrectionUiModelMapper = {
    CorrectionUiModelMapper(
        trueFalseUiModelMapper = get(),
        multipleChoicesUiModelMapper = get(),
        fillTheGapsUiModelMapper = get(),
        orderUiModelMapper = get(),
        areaUiModelMapper = get(),
        openEndedUiModelMapper = get(),
        linkerUiModelMapper = get(),
    )
}
