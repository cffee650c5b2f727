/*
 * An interface with no members, implemented by RatingSettingsRepository.
 */
package com.m360.mobile.player.rating.core.boundary

interface RatingRepository
