package com.m360.mobile.course.core.entity

import kotlinx.serialization.Serializable

/** A file of an answer: [ref] is its upload id on the server, or the local file's uri for an answer kept offline. */
@Serializable
data class AnswerAttachment(val name: String, val mimeType: String, val size: Long, val ref: String)
