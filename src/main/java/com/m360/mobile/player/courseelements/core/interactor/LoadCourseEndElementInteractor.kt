/*
 * Holds the course player repository and the attempt repository as private fields, and declares no
 * methods.
 */
package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository

class LoadCourseEndElementInteractor(
    private val coursePlayerRepository: CoursePlayerRepository,
    private val attemptRepository: AttemptRepository,
)
