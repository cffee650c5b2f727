package com.m360.mobile.workspace.data.api

import com.m360.mobile.util.toId
import com.m360.mobile.workspace.core.entity.TrainingId
import kotlinx.serialization.Serializable

/** A started or completed training as the API lists it; type is "course" or "path". */
@Serializable
data class ApiTrainingId(val id: String, val type: String) {
    fun toEntity(): TrainingId = if (type == "path") TrainingId.PathId(id.toId()) else TrainingId.CourseId(id.toId())
}
