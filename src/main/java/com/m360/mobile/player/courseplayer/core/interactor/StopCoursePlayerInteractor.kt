/*
 * Stop interactor whose only dependency is the shared course holder.
 */
package com.m360.mobile.player.courseplayer.core.interactor

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository

class StopCoursePlayerInteractor(private val coursePlayerRepository: CoursePlayerRepository)
