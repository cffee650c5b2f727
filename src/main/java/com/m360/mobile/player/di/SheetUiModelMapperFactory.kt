/*
 * Builds the sheet UI-model mapper for Koin from the media preview mapper and the thumbnail
 * factory. These are the same two dependencies, in the same order, that the media UI-model mapper
 * receives.
 */
package com.m360.mobile.player.di

import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.media.ui.mediapreview.presenter.MediaPreviewUiModelMapper
import com.m360.mobile.player.courseelements.ui.sheet.presenter.SheetUiModelMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SheetUiModelMapperFactory : (Scope, ParametersHolder) -> SheetUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = SheetUiModelMapper(
            koinScope.get<MediaPreviewUiModelMapper>(),
            koinScope.get<MediaThumbnailFactory>(),
        )
}
