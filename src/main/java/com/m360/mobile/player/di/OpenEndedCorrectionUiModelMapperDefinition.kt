/*
 * Koin definition that builds an OpenEndedCorrectionUiModelMapper on top of the
 * AttachmentUiModelMapper resolved from the scope, so that mapper must be registered too.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.open.correction.OpenEndedCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OpenEndedCorrectionUiModelMapperDefinition: Scope.(ParametersHolder) -> OpenEndedCorrectionUiModelMapper = {
    OpenEndedCorrectionUiModelMapper(
        attachmentUiModelMapper = get(),
    )
}
