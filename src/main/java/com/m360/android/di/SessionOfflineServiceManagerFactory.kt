/*
 * Builds an OfflineServiceManager for Koin from three job schedulers:
 * SyncOfflineAttemptsJobServiceScheduler and the Scheduler types nested in
 * SyncSharedModeContentJobService and in CleanStorageJobService, each resolved from the calling
 * scope.
 */
package com.m360.android.di

import com.m360.android.sharedmode.service.CleanStorageJobService
import com.m360.android.sharedmode.service.SyncSharedModeContentJobService
import com.m360.android.util.OfflineServiceManager
import com.m360.mobile.offline.sync.service.SyncOfflineAttemptsJobServiceScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionOfflineServiceManagerFactory :
    Function2<Scope, ParametersHolder, OfflineServiceManager> {
    /**
     * The two nested Scheduler types are distinct classes, so Koin resolves each through its own
     * definition despite the shared simple name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OfflineServiceManager =
        OfflineServiceManager(
            scope.get<SyncOfflineAttemptsJobServiceScheduler>(),
            scope.get<SyncSharedModeContentJobService.Scheduler>(),
            scope.get<CleanStorageJobService.Scheduler>(),
        )
}
