/*
 * Declares the callbacks for removing an attachment or retrying its upload.
 */
package com.m360.android.design

import com.m360.mobile.design.AttachmentUiModel

interface AttachmentView {
    interface Listener {
        fun onRemoveClick(uiModel: AttachmentUiModel)
        fun onRetryClick(uiModel: AttachmentUiModel)
    }
}
