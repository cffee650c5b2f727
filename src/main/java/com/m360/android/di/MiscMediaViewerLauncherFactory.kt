/*
 * Supplies Koin with a builder for MediaViewerLauncher that pulls a MediaRepository and a
 * MediaPreviewStarter from the resolving scope; as a Function2 of Scope and ParametersHolder, it
 * fits where a definition lambda is accepted.
 */
package com.m360.android.di

import com.m360.android.media.ui.navigator.MediaPreviewStarter
import com.m360.android.richtext.MediaViewerLauncher
import com.m360.mobile.media.core.boundary.MediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a MediaViewerLauncher.
 */
class MiscMediaViewerLauncherFactory : Function2<Scope, ParametersHolder, MediaViewerLauncher> {
    /**
     * Each scope lookup throws in Koin if that type cannot be resolved, so no launcher is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaViewerLauncher =
        MediaViewerLauncher(
            scope.get<MediaRepository>(),
            scope.get<MediaPreviewStarter>()
        )
}
