package com.m360.mobile.course.core.entity

import kotlinx.serialization.Serializable

/** A learner's answer as posted to answers/<courseElementId>; [values] read as Question.solutions. */
@Serializable
data class UserAnswer(
    val courseElementId: String,
    val values: List<String>,
    val attachments: List<AnswerAttachment> = emptyList(),
    val courseId: String? = null,
    val userId: String? = null,
)
