/*
 * Holds a RatingRepository and a ConfigRepository and declares no methods of its own.
 */
package com.m360.mobile.player.rating.core.interactor

import com.m360.mobile.config.core.ConfigRepository
import com.m360.mobile.player.rating.core.boundary.RatingRepository

class RatingPromptInteractor(
    private val ratingRepository: RatingRepository,
    private val configRepository: ConfigRepository,
)
