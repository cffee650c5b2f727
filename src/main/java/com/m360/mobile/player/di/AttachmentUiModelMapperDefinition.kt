/*
 * Koin definition that creates an AttachmentUiModelMapper whose image factory is looked up by type
 * in the resolving scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AttachmentUiModelMapperDefinition: Scope.(ParametersHolder) -> AttachmentUiModelMapper = {
    AttachmentUiModelMapper(
        attachmentImageFactory = get(),
    )
}
