/*
 * Course summary presenter built from the summary model mapper and the shared course holder; it
 * declares nothing else.
 */
package com.m360.mobile.player.courseplayer.ui.presenter

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.data.mapper.CoursePlayerSummaryUiModelMapper

class CourseSummaryPresenter(
    private val uiModelMapper: CoursePlayerSummaryUiModelMapper,
    private val coursePlayerRepository: CoursePlayerRepository,
)
