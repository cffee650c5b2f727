/*
 * Holds a CourseElementRepository as a private field and declares no methods.
 */
package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.course.core.boundary.CourseElementRepository

class GetSheetPdfInteractor(private val courseElementRepository: CourseElementRepository)
