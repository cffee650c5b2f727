/*
 * Heartbeat interval provider interface that declares no members.
 */
package com.m360.mobile.player.courseplayer.ui.presenter

interface HeartbeatIntervalProvider
