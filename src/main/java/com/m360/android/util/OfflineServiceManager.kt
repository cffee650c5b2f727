/*
 * Gathers three schedulers: offline attempt sync, shared mode content sync and storage cleaning.
 */
package com.m360.android.util

import com.m360.android.sharedmode.service.CleanStorageJobService
import com.m360.android.sharedmode.service.SyncSharedModeContentJobService
import com.m360.mobile.offline.sync.service.SyncOfflineAttemptsJobServiceScheduler

/**
 * The two shared mode schedulers are nested classes that each hold the application.
 */
class OfflineServiceManager(
    private val syncOfflineAttemptsScheduler: SyncOfflineAttemptsJobServiceScheduler,
    private val syncSharedModeContentScheduler: SyncSharedModeContentJobService.Scheduler,
    private val cleanStorageScheduler: CleanStorageJobService.Scheduler,
)
