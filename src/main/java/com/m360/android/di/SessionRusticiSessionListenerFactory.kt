/*
 * Builds a RusticiSessionListener for Koin from two download interactors, one for the player and
 * one for course content, both resolved from the calling scope.
 */
package com.m360.android.di

import com.m360.android.offline.download.core.DownloadCourseContentInteractor
import com.m360.android.offline.download.core.DownloadPlayerInteractor
import com.m360.android.util.RusticiSessionListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionRusticiSessionListenerFactory :
    Function2<Scope, ParametersHolder, RusticiSessionListener> {
    /**
     * Arguments are positional, so the player interactor must stay first and the course content
     * interactor second.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RusticiSessionListener =
        RusticiSessionListener(
            scope.get<DownloadPlayerInteractor>(),
            scope.get<DownloadCourseContentInteractor>(),
        )
}
