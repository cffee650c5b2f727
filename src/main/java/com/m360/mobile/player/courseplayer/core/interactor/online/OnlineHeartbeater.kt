/*
 * Online Heartbeater with the same two dependencies as the offline one, the attempt repository and
 * a heartbeat interval provider, and no other members.
 */
package com.m360.mobile.player.courseplayer.core.interactor.online

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.Heartbeater
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalProvider

class OnlineHeartbeater(
    private val attemptRepository: AttemptRepository,
    private val heartbeatIntervalProvider: HeartbeatIntervalProvider,
) : Heartbeater
