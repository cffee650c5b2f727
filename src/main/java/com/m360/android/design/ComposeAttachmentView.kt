/*
 * Draws one attachment row: its name, a caption for the uploading or failed state, and buttons
 * that hand the same model back to the listener.
 */
package com.m360.android.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.design.AttachmentUiModel

/** A file's name and upload state, with retry when its upload failed and remove when removable. */
@Composable
fun ComposeAttachmentView(uiModel: AttachmentUiModel, listener: AttachmentView.Listener, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the spare width, which pushes the buttons to the end of the row.
        Column(Modifier.weight(1f)) {
            // The name is always black, whatever the theme.
            Text(uiModel.name, color = Color.Black)
            // Uploading and Failed map to a caption string, while Uploaded maps to null, which
            // shows no caption line at all.
            when (uiModel.state) {
                AttachmentUiModel.State.Uploading -> stringResource(R.string.attachment_uploading)
                AttachmentUiModel.State.Failed -> stringResource(R.string.attachment_upload_failed)
                AttachmentUiModel.State.Uploaded -> null
            }?.let { Text(it, style = M360Theme.typography.mediumCaptionRegular, color = Color.Gray) }
        }
        // Retry appears only in the Failed state, and remove depends on isRemovable alone, so a
        // row can show both.
        if (uiModel.state == AttachmentUiModel.State.Failed) {
            TextButton({ listener.onRetryClick(uiModel) }) { Text(stringResource(R.string.retry)) }
        }
        if (uiModel.isRemovable) {
            TextButton({ listener.onRemoveClick(uiModel) }) { Text(stringResource(R.string.attachment_remove)) }
        }
    }
}
