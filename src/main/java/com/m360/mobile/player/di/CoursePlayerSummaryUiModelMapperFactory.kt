/*
 * Gives Koin a way to build a CoursePlayerSummaryUiModelMapper, which needs nothing from the
 * container.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.data.mapper.CoursePlayerSummaryUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoursePlayerSummaryUiModelMapperFactory :
    (Scope, ParametersHolder) -> CoursePlayerSummaryUiModelMapper {
    /**
     * Ignores both scope and holder, so each call constructs a fresh mapper.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CoursePlayerSummaryUiModelMapper =
        CoursePlayerSummaryUiModelMapper()
}
