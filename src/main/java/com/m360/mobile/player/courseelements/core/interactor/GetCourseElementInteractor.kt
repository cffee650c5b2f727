/*
 * Loads one course element from the server through CourseElementRepository.
 */
package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.course.core.boundary.CourseElementRepository
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.media.core.boundary.MediaRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

class GetCourseElementInteractor(
    private val courseElementRepository: CourseElementRepository,
    attemptRepository: AttemptRepository,
    mediaRepository: MediaRepository,
    randomErrorPicker: RandomErrorPicker,
) {
    /**
     * The call only passes the request through: it adds no caching, no retry and no lookup in the
     * local attempt store, and returns the repository's element or error unchanged.
     */
    suspend operator fun invoke(id: Id<CourseElement>): Either<CourseElement, Throwable> =
        courseElementRepository.getCourseElement(id)
}
