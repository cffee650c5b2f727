/*
 * A member-less interface, implemented by the android analytics manager.
 */
package com.m360.mobile.analytics.core.boundary

interface AnalyticsManager
