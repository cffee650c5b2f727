/*
 * Holds the course repository, the player repository and the locale repository as private fields,
 * and declares no methods.
 */
package com.m360.mobile.player.course.core.interactor

import com.m360.mobile.course.core.boundary.CourseRepository
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.util.LocaleRepository

class UpdateLanguageInteractor(
    private val courseRepository: CourseRepository,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val localeRepository: LocaleRepository,
)
