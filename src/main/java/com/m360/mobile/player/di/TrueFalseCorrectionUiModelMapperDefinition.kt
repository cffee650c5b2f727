/*
 * Koin definition that creates a TrueFalseCorrectionUiModelMapper with the question checker that
 * the scope resolves by type on each creation.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.truefalse.correction.presenter.TrueFalseCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TrueFalseCorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> TrueFalseCorrectionUiModelMapper = {
    TrueFalseCorrectionUiModelMapper(
        questionChecker = get(),
    )
}
