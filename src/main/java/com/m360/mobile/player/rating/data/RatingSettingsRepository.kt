/*
 * Backs RatingRepository with a SharedPreferences instance; the interface has no members to
 * implement.
 */
package com.m360.mobile.player.rating.data

import android.content.SharedPreferences
import com.m360.mobile.player.rating.core.boundary.RatingRepository

class RatingSettingsRepository(private val preferences: SharedPreferences) : RatingRepository
