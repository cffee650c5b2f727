/*
 * Offline PlayerAttemptUpdater whose only dependency is the attempt repository.
 */
package com.m360.mobile.player.courseplayer.core.interactor.offline

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptUpdater

class OfflinePlayerAttemptUpdater(private val attemptRepository: AttemptRepository) : PlayerAttemptUpdater
