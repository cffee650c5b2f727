package com.m360.mobile.player.courseplayer.core.boundary

import com.m360.mobile.course.core.entity.Course

interface CoursePlayerRepository {
    /** The course being played, set once it is loaded. */
    var course: Course?
}
