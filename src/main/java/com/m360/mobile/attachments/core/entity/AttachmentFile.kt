package com.m360.mobile.attachments.core.entity

/** A file picked on the device, by its content uri. */
data class AttachmentFile(val uri: String, val name: String, val mimeType: String, val size: Long)
