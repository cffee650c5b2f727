/*
 * Holds an AnalyticsManager as a private field and declares no methods.
 */
package com.m360.mobile.player.analytics

import com.m360.mobile.analytics.core.boundary.AnalyticsManager

class PlayerProgressAnalytics(private val analyticsManager: AnalyticsManager)
