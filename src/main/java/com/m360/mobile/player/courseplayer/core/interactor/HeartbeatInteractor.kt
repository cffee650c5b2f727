/*
 * Heartbeat interactor built from the shared course holder, a heartbeater and a random error
 * picker; only these constructor properties are declared.
 */
package com.m360.mobile.player.courseplayer.core.interactor

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.Heartbeater
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker

class HeartbeatInteractor(
    private val coursePlayerRepository: CoursePlayerRepository,
    private val heartbeater: Heartbeater,
    private val randomErrorPicker: RandomErrorPicker,
)
