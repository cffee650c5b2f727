package com.m360.mobile.course.core.entity

import com.m360.mobile.course.data.IdSerializer
import com.m360.mobile.util.Id
import kotlinx.serialization.Serializable

/** In a course's sections only id and types are given; elements/<id> adds the question. */
@Serializable
data class CourseElement(
    @Serializable(with = IdSerializer::class) val id: Id<CourseElement>,
    val type: Type,
    val questionType: QuestionType? = null,
    val question: Question? = null,
) {
    enum class Type { QUESTION, MEDIA, SHEET, END }

    enum class QuestionType { MULTIPLE_CHOICES, TRUE_FALSE, ORDER, LINKER, FILL_THE_GAPS, OPEN, AREA, SCREENCAST, VIDEO_PITCH }
}
