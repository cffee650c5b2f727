/*
 * Offline Heartbeater built from the attempt repository and a heartbeat interval provider; it
 * declares only these constructor properties.
 */
package com.m360.mobile.player.courseplayer.core.interactor.offline

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.Heartbeater
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalProvider

class OfflineHeartbeater(
    private val attemptRepository: AttemptRepository,
    private val heartbeatIntervalProvider: HeartbeatIntervalProvider,
) : Heartbeater
