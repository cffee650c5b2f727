/*
 * Implements the attachment picker with calls that do nothing, so no callback is ever invoked and
 * no result arrives.
 */
package com.m360.android.attachments

import com.m360.mobile.attachments.core.AttachmentPicker

class NoOpAttachmentPicker : AttachmentPicker {
    override fun takePhoto(onResult: (AttachmentPicker.Result) -> Unit) = Unit
    override fun recordVideo(onResult: (AttachmentPicker.Result) -> Unit) = Unit
    override fun pickFile(onResult: (AttachmentPicker.Result) -> Unit) = Unit
}
