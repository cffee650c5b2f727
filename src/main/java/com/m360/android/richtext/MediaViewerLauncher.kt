/*
 * Holds a media repository and a media preview starter, both given at construction and kept
 * private.
 */
package com.m360.android.richtext

import com.m360.android.media.ui.navigator.MediaPreviewStarter
import com.m360.mobile.media.core.boundary.MediaRepository

class MediaViewerLauncher(
    private val mediaRepository: MediaRepository,
    private val mediaPreviewStarter: MediaPreviewStarter,
)
