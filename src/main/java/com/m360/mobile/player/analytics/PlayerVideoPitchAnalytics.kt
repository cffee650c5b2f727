/*
 * A VideoPitchAnalytics that holds an AnalyticsManager and one video pitch id.
 */
package com.m360.mobile.player.analytics

import com.m360.mobile.analytics.core.boundary.AnalyticsManager

class PlayerVideoPitchAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val videoPitchId: String,
) : VideoPitchAnalytics
