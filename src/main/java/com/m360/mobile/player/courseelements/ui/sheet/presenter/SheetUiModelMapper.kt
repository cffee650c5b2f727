/*
 * Sheet model mapper depending on a media preview mapper and a media thumbnail factory.
 */
package com.m360.mobile.player.courseelements.ui.sheet.presenter

import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.media.ui.mediapreview.presenter.MediaPreviewUiModelMapper

class SheetUiModelMapper(
    private val mediaPreviewUiModelMapper: MediaPreviewUiModelMapper,
    private val mediaThumbnailFactory: MediaThumbnailFactory,
)
