package com.m360.mobile.attachments.navigation

/** A picker outcome that the content shows in place of the form until dismissed. */
sealed class AttachmentPickerEvent {
    data class PermissionDenied(val permanentlyDenied: Boolean) : AttachmentPickerEvent()
    data class FileTooBig(val message: String) : AttachmentPickerEvent()
}
