/*
 * Gives Koin a way to build a VideoPitchQuestionUiModelMapper that delegates attachment mapping to
 * an AttachmentUiModelMapper resolved from the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import com.m360.mobile.player.courseelements.ui.videopitch.question.presenter.VideoPitchQuestionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoPitchQuestionUiModelMapperFactory : (Scope, ParametersHolder) -> VideoPitchQuestionUiModelMapper {
    /**
     * Ignores the holder, and scope.get throws if no AttachmentUiModelMapper is registered.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): VideoPitchQuestionUiModelMapper =
        VideoPitchQuestionUiModelMapper(
            scope.get<AttachmentUiModelMapper>(),
        )
}
