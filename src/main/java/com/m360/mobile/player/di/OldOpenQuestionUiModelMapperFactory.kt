/*
 * Builds the Old_OpenQuestionUiModelMapper for Koin on each call, resolving the attachment
 * UI-model mapper and the user image factory from the scope and passing them positionally in that
 * order.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import com.m360.mobile.player.courseelements.ui.open.question.presenter.Old_OpenQuestionUiModelMapper
import com.m360.mobile.user.ui.image.UserImageFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OldOpenQuestionUiModelMapperFactory : (Scope, ParametersHolder) -> Old_OpenQuestionUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = Old_OpenQuestionUiModelMapper(
            koinScope.get<AttachmentUiModelMapper>(),
            koinScope.get<UserImageFactory>(),
        )
}
