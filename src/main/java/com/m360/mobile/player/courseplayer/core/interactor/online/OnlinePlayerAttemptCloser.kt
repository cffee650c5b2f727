/*
 * Online PlayerAttemptCloser whose only dependency is the attempt repository.
 */
package com.m360.mobile.player.courseplayer.core.interactor.online

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptCloser

class OnlinePlayerAttemptCloser(private val attemptRepository: AttemptRepository) : PlayerAttemptCloser
