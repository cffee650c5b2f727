/*
 * An interface for video pitch analytics that declares no members.
 */
package com.m360.mobile.player.analytics

interface VideoPitchAnalytics
