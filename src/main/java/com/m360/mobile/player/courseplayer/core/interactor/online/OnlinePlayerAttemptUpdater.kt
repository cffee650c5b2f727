/*
 * Online PlayerAttemptUpdater whose only dependency is the attempt repository.
 */
package com.m360.mobile.player.courseplayer.core.interactor.online

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptUpdater

class OnlinePlayerAttemptUpdater(private val attemptRepository: AttemptRepository) : PlayerAttemptUpdater
