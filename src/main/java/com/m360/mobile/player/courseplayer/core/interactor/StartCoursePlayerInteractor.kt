/*
 * Start interactor built from an attempt starter, the shared course holder, a heartbeat interval
 * provider, the heartbeat interactor and player analytics; it declares only these constructor
 * properties.
 */
package com.m360.mobile.player.courseplayer.core.interactor

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptStarter
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalProvider

class StartCoursePlayerInteractor(
    private val attemptStarter: PlayerAttemptStarter,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val heartbeatIntervalProvider: HeartbeatIntervalProvider,
    private val heartbeatInteractor: HeartbeatInteractor,
    private val analytics: PlayerAnalytics,
)
