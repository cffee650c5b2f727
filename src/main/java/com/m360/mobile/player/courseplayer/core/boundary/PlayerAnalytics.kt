/*
 * Player analytics interface that declares no members.
 */
package com.m360.mobile.player.courseplayer.core.boundary

interface PlayerAnalytics
