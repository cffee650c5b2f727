/*
 * Holds a media preview UI model mapper and a media thumbnail factory, both private and given at
 * construction.
 */
package com.m360.mobile.player.courseelements.ui.media.presenter

import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.media.ui.mediapreview.presenter.MediaPreviewUiModelMapper

class MediaUiModelMapper(
    private val mediaPreviewUiModelMapper: MediaPreviewUiModelMapper,
    private val mediaThumbnailFactory: MediaThumbnailFactory,
)
