/*
 * Koin definition that constructs a LinkerCorrectionUiModelMapper directly, since its constructor
 * takes no dependencies.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.linker.correction.LinkerCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LinkerCorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> LinkerCorrectionUiModelMapper = {
    LinkerCorrectionUiModelMapper()
}
