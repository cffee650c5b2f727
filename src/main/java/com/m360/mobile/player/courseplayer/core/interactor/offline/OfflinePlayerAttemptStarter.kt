/*
 * Offline PlayerAttemptStarter built from the attempt, course context, account, course and offline
 * content repositories, the shared course holder, an attempt result calculator and the offline
 * attempt sync scheduler.
 */
package com.m360.mobile.player.courseplayer.core.interactor.offline

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.attempt.data.CourseContextRepository
import com.m360.mobile.course.core.boundary.CourseRepository
import com.m360.mobile.offline.core.boundary.OfflineContentRepository
import com.m360.mobile.offline.sync.service.SyncOfflineAttemptsJobServiceScheduler
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.AttemptResultCalculator
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptStarter

/**
 * Declares only these eight private constructor properties and no members of its own;
 * PlayerAttemptStarter is an empty interface, so it requires none.
 */
class OfflinePlayerAttemptStarter(
    private val attemptRepository: AttemptRepository,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val courseContextRepository: CourseContextRepository,
    private val accountRepository: AccountRepository,
    private val courseRepository: CourseRepository,
    private val offlineContentRepository: OfflineContentRepository,
    private val attemptResultCalculator: AttemptResultCalculator,
    private val syncOfflineAttemptsScheduler: SyncOfflineAttemptsJobServiceScheduler,
) : PlayerAttemptStarter
