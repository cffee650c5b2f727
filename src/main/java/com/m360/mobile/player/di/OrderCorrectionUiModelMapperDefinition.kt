/*
 * Koin definition that creates an OrderCorrectionUiModelMapper, passing it the question checker
 * resolved by type from the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.order.correction.presenter.OrderCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrderCorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> OrderCorrectionUiModelMapper = {
    OrderCorrectionUiModelMapper(
        questionChecker = get(),
    )
}
