/*
 * Gives Koin a way to build an OfflinePlayerAttemptCloser by resolving an attempt repository, a
 * result calculator and the offline-attempt sync scheduler from the scope. All three must be
 * registered.
 */
package com.m360.mobile.player.di

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.offline.sync.service.SyncOfflineAttemptsJobServiceScheduler
import com.m360.mobile.player.courseplayer.core.interactor.AttemptResultCalculator
import com.m360.mobile.player.courseplayer.core.interactor.offline.OfflinePlayerAttemptCloser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OfflinePlayerAttemptCloserFactory : (Scope, ParametersHolder) -> OfflinePlayerAttemptCloser {
    /**
     * Dependencies are passed in order: repository, calculator, then scheduler. The holder
     * parameters are ignored, and any missing definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): OfflinePlayerAttemptCloser =
        OfflinePlayerAttemptCloser(
            scope.get<AttemptRepository>(),
            scope.get<AttemptResultCalculator>(),
            scope.get<SyncOfflineAttemptsJobServiceScheduler>(),
        )
}
