package com.m360.mobile.player.courseelements.navigation

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.util.Id

/** Where a question row goes next; legacy presenters emit [Correction] once an answer is sent. */
sealed class InCourseElementNavigation {
    data class Correction(val courseElementId: Id<CourseElement>) : InCourseElementNavigation()
}
