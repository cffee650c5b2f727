/*
 * Koin definition for MultipleChoicesCorrectionUiModelMapper; nothing is resolved from the scope
 * because the mapper is built with its no-argument constructor.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.presenter.MultipleChoicesCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MultipleChoicesCorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> MultipleChoicesCorrectionUiModelMapper = {
    MultipleChoicesCorrectionUiModelMapper()
}
