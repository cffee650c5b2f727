/*
 * Fetches a course by id from courses/<id>, returning either the decoded Course or the error.
 */
package com.m360.mobile.course.core.boundary

import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient

class CourseRepository(private val api: ApiClient) {
    suspend fun getCourse(courseId: Id<Course>): Either<Course, Throwable> = api.get("courses/${courseId.raw}")
}
