/*
 * Offline PlayerAttemptCloser built from the attempt repository, an attempt result calculator and
 * the offline attempt sync scheduler; it declares nothing beyond these constructor properties.
 */
package com.m360.mobile.player.courseplayer.core.interactor.offline

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.offline.sync.service.SyncOfflineAttemptsJobServiceScheduler
import com.m360.mobile.player.courseplayer.core.interactor.AttemptResultCalculator
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptCloser

class OfflinePlayerAttemptCloser(
    private val attemptRepository: AttemptRepository,
    private val attemptResultCalculator: AttemptResultCalculator,
    private val syncOfflineAttemptsScheduler: SyncOfflineAttemptsJobServiceScheduler,
) : PlayerAttemptCloser
