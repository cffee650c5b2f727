/*
 * Holds a MediaThumbnailFactory as a private field and declares no methods.
 */
package com.m360.mobile.media.ui.mediapreview.presenter

import com.m360.mobile.media.ui.image.MediaThumbnailFactory

class MediaPreviewUiModelMapper(private val mediaThumbnailFactory: MediaThumbnailFactory)
