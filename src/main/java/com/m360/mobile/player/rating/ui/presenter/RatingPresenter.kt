/*
 * Takes a coroutine scope, the rating prompt interactor and RatingAnalytics as dependencies and
 * declares no members of its own.
 */
package com.m360.mobile.player.rating.ui.presenter

import com.m360.mobile.player.rating.core.boundary.RatingAnalytics
import com.m360.mobile.player.rating.core.interactor.RatingPromptInteractor
import kotlinx.coroutines.CoroutineScope

class RatingPresenter(
    private val scope: CoroutineScope,
    private val promptInteractor: RatingPromptInteractor,
    private val analytics: RatingAnalytics,
)
