/*
 * Koin definition producing an Old_FillTheGapsUiModelMapper through its no-argument constructor,
 * with no lookups in the resolving scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.fillthegaps.question.presenter.Old_FillTheGapsUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OldFillTheGapsUiModelMapperDefinition: Scope.(ParametersHolder) -> Old_FillTheGapsUiModelMapper = {
    Old_FillTheGapsUiModelMapper()
}
