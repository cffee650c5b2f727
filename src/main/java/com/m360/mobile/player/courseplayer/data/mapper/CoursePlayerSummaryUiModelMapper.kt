/*
 * Course summary model mapper with no declared members or dependencies.
 */
package com.m360.mobile.player.courseplayer.data.mapper

class CoursePlayerSummaryUiModelMapper
