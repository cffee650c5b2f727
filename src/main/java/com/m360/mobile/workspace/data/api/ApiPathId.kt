package com.m360.mobile.workspace.data.api

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id
import com.m360.mobile.util.toId
import kotlinx.serialization.Serializable

/** An assigned path as the API lists it: its id, a plain JSON string. */
@Serializable
@JvmInline
value class ApiPathId(val id: String) {
    fun toId(): Id<Path> = id.toId()
}
