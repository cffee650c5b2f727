/*
 * Holds two image factories and an external content label mapper as private fields, and declares
 * no methods.
 */
package com.m360.mobile.player.course.ui

import com.m360.mobile.course.ui.image.CourseImageFactory
import com.m360.mobile.course.ui.mapper.ExternalContentLabelMapper
import com.m360.mobile.user.ui.image.UserImageFactory

class CourseUiModelMapper(
    private val courseImageFactory: CourseImageFactory,
    private val userImageFactory: UserImageFactory,
    private val externalContentLabelMapper: ExternalContentLabelMapper,
)
