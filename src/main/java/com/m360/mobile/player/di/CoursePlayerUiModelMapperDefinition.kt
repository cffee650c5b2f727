/*
 * Koin definition building a CoursePlayerUiModelMapper from an error mapper and a summary mapper,
 * both resolved by type from the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CoursePlayerUiModelMapperDefinition: Scope.(ParametersHolder) -> CoursePlayerUiModelMapper = {
    CoursePlayerUiModelMapper(
        errorUiModelMapper = get(),
        coursePlayerSummaryUiModelMapper = get(),
    )
}
