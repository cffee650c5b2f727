package com.m360.mobile.workspace.core.entity

import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id

/** A training of a workspace: a course or a path. */
sealed interface TrainingId {
    data class CourseId(val id: Id<Course>) : TrainingId
    data class PathId(val id: Id<Path>) : TrainingId
}
