package com.m360.mobile.attachments.core

import com.m360.mobile.attachments.core.entity.AttachmentFile

/** Takes a photo, records a video or picks a file; the outcome goes to the given callback. */
interface AttachmentPicker {
    fun takePhoto(onResult: (Result) -> Unit)
    fun recordVideo(onResult: (Result) -> Unit)
    fun pickFile(onResult: (Result) -> Unit)

    sealed class Result {
        data class Picked(val attachmentFile: AttachmentFile) : Result()
        data class Denied(val permanently: Boolean) : Result()
        data class FileTooBig(val message: String) : Result()
    }
}
