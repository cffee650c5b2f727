package com.m360.mobile.player.courseelements.ui

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.ErrorUiModelMapper

/** A question row's load or send error, whose action retries. */
class CourseElementErrorViewMapper(private val errorUiModelMapper: ErrorUiModelMapper) {
    fun map(error: Throwable, retry: () -> Unit): ErrorUiModel = errorUiModelMapper.map(error, retry)
}
