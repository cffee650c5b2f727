package com.m360.mobile.design

/** A file of an answer as listed under it: uploading, uploaded, or failed (then it can be retried). */
data class AttachmentUiModel(val id: String, val name: String, val state: State, val isRemovable: Boolean) {
    enum class State { Uploading, Uploaded, Failed }
}
