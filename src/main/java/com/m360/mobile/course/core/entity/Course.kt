/*
 * A course as decoded from the server, where the id is read through IdSerializer as a plain
 * string.
 */
package com.m360.mobile.course.core.entity

import com.m360.mobile.course.data.IdSerializer
import com.m360.mobile.util.Id
import kotlinx.serialization.Serializable

/**
 * When the JSON has no presentation type the course is a slideshow, and when it has no sections
 * the list is empty.
 */
@Serializable
data class Course(
    @Serializable(with = IdSerializer::class) val id: Id<Course>,
    val name: String,
    val presentationType: PresentationType = PresentationType.Slideshow,
    val sections: List<Section> = emptyList(),
) {
    enum class PresentationType { Slideshow, Page }

    @Serializable
    data class Section(
        val id: String,
        val title: String,
        val elements: List<CourseElement>,
    )
}
