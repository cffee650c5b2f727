/*
 * Builds the screencast question UI-model mapper for Koin, resolving its single dependency, the
 * attachment UI-model mapper, from the scope on every call to invoke.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import com.m360.mobile.player.courseelements.ui.screencast.question.presenter.ScreencastQuestionUiModelMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScreencastQuestionUiModelMapperFactory : (Scope, ParametersHolder) -> ScreencastQuestionUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = ScreencastQuestionUiModelMapper(
            koinScope.get<AttachmentUiModelMapper>(),
        )
}
