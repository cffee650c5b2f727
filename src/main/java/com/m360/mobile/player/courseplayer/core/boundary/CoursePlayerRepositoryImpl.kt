/*
 * In-memory course holder; course stays null until assigned.
 */
package com.m360.mobile.player.courseplayer.core.boundary

import com.m360.mobile.course.core.entity.Course

class CoursePlayerRepositoryImpl : CoursePlayerRepository {
    override var course: Course? = null
}
