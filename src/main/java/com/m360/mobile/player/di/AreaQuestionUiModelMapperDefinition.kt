/*
 * Koin definition that builds an AreaQuestionUiModelMapper, resolving its media content repository
 * by type from the scope each time it runs.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.area.question.presenter.AreaQuestionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AreaQuestionUiModelMapperDefinition: Scope.(ParametersHolder) -> AreaQuestionUiModelMapper = {
    AreaQuestionUiModelMapper(
        mediaContentRepository = get(),
    )
}
