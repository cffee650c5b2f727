/*
 * Fetches one course element from elements/<id> on the server and returns the decoded element or
 * the thrown error.
 */
package com.m360.mobile.course.core.boundary

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient

class CourseElementRepository(private val api: ApiClient) {
    /**
     * This is the same request as CorrectionRepository.getCourseElement.
     */
    suspend fun getCourseElement(id: Id<CourseElement>): Either<CourseElement, Throwable> = api.get("elements/${id.raw}")
}
