/*
 * Attempt refresher built from the attempt repository, the shared course holder and a URL config
 * provider; it declares nothing beyond these constructor properties.
 */
package com.m360.mobile.player.courseplayer.core.interactor.helper

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.util.network.UrlConfigProvider

class RusticiAttemptRefresher(
    private val attemptRepository: AttemptRepository,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val urlConfigProvider: UrlConfigProvider,
)
