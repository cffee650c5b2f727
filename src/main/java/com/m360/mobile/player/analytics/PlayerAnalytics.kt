/*
 * Implements the player's analytics port, written fully qualified because both share the name
 * PlayerAnalytics.
 */
package com.m360.mobile.player.analytics

import com.m360.mobile.analytics.core.boundary.AnalyticsManager

class PlayerAnalytics(
    private val analyticsManager: AnalyticsManager,
) : com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
