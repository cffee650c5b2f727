/*
 * Builds the media UI-model mapper for Koin on each call from two scope lookups, the media preview
 * mapper and the thumbnail factory, passed in that constructor order.
 */
package com.m360.mobile.player.di

import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.media.ui.mediapreview.presenter.MediaPreviewUiModelMapper
import com.m360.mobile.player.courseelements.ui.media.presenter.MediaUiModelMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MediaUiModelMapperFactory : (Scope, ParametersHolder) -> MediaUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = MediaUiModelMapper(
            koinScope.get<MediaPreviewUiModelMapper>(),
            koinScope.get<MediaThumbnailFactory>(),
        )
}
