/*
 * Holds an AnalyticsManager and declares nothing else.
 */
package com.m360.mobile.player.rating.core.boundary

import com.m360.mobile.analytics.core.boundary.AnalyticsManager

class RatingAnalytics(private val analyticsManager: AnalyticsManager)
