/*
 * Both constructor parameters lack val, so they are not kept as properties and the class has no
 * members.
 */
package com.m360.mobile.player.courseplayer.ui

import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.player.courseplayer.data.mapper.CoursePlayerSummaryUiModelMapper

class CoursePlayerUiModelMapper(
    errorUiModelMapper: ErrorUiModelMapper,
    coursePlayerSummaryUiModelMapper: CoursePlayerSummaryUiModelMapper,
)
