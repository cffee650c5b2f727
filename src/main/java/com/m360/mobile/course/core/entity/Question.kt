package com.m360.mobile.course.core.entity

import kotlinx.serialization.Serializable

/**
 * A question's content and solutions; each type reads its own fields. [solutions] is read by
 * QuestionChecker: the right item ids (choices), ids in the right order (order), "itemId:pairId"
 * (linker), per gap the accepted answers split by '|' (fill the gaps).
 */
@Serializable
data class Question(
    val text: String,
    val description: String? = null,
    val items: List<Item> = emptyList(),
    val pairs: List<Item> = emptyList(),
    val htmlText: String = "",
    val isTextInputEnabled: Boolean = true,
    val isFileUploadEnabled: Boolean = false,
    val solutions: List<String> = emptyList(),
) {
    @Serializable
    data class Item(val id: String, val text: String)
}
