/*
 * Builds an attachment picker on activity result launchers: a content picker for files, a camera
 * preview saved as a JPEG for photos, and the capture intent for videos. Photo and video first ask
 * for the camera permission and launch only once it is granted. Each returned uri becomes a picked
 * file with its name, size and MIME type, or a too-big result above 50 MiB.
 */
package com.m360.android.attachments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import com.m360.android.R
import com.m360.mobile.attachments.core.AttachmentPicker
import com.m360.mobile.attachments.core.entity.AttachmentFile
import java.io.File
import java.net.URLConnection

/**
 * 50 × 1024 × 1024 = 52,428,800 bytes; shifted right by 20 it gives 50 for the message.
 */
private const val MAX_FILE_SIZE = 50L * 1024 * 1024

/**
 * A picker through the activity's result launchers: photo and video ask for the camera permission
 * first. Each call's callback gets its outcome; [onResult] until a call is made.
 */
@Composable
fun composeAttachmentPicker(activity: Activity, onResult: (AttachmentPicker.Result) -> Unit): AttachmentPicker {
    // One-slot arrays outlive recomposition, so the remembered picker can swap the current
    // callback and the pending camera launch in place.
    val callback = remember { arrayOf(onResult) }
    val onCameraGranted = remember { arrayOf({}) }
    val deliver = { uri: Uri? -> uri?.let { callback[0](activity.toResult(it)) } }
    val file = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { deliver(it) }
    val video = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { deliver(it.data?.data) }
    // A null bitmap delivers nothing; otherwise the picture goes to the cache first and is passed
    // on by its file uri.
    val photo = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { deliver(activity.save(it)) }
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            onCameraGranted[0]()
        } else {
            // When no rationale is to be shown after a refusal, the denial is reported as
            // permanent.
            val permanently = !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
            callback[0](AttachmentPicker.Result.Denied(permanently))
        }
    }
    return remember {
        object : AttachmentPicker {
            override fun takePhoto(onResult: (AttachmentPicker.Result) -> Unit) = withCamera(onResult) { photo.launch(null) }

            override fun recordVideo(onResult: (AttachmentPicker.Result) -> Unit) =
                withCamera(onResult) { video.launch(Intent(MediaStore.ACTION_VIDEO_CAPTURE)) }

            override fun pickFile(onResult: (AttachmentPicker.Result) -> Unit) {
                callback[0] = onResult
                file.launch("*/*")
            }

            /**
             * Both slots are set before the request, because the permission callback runs
             * whichever launch was stored last.
             */
            private fun withCamera(onResult: (AttachmentPicker.Result) -> Unit, launch: () -> Unit) {
                callback[0] = onResult
                onCameraGranted[0] = launch
                permission.launch(Manifest.permission.CAMERA)
            }
        }
    }
}

private fun Context.save(bitmap: Bitmap): Uri {
    val file = File(cacheDir, "photo-${System.currentTimeMillis()}.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Uri.fromFile(file)
}

/**
 * Name and size come from the resolver's query, or from the uri's path read as a file when the
 * query returns null. The MIME type falls back from the resolver to a guess from the name, then to
 * a generic binary type.
 */
private fun Context.toResult(uri: Uri): AttachmentPicker.Result {
    val (name, size) = contentResolver.query(uri, null, null, null, null)?.use {
        it.moveToFirst()
        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
    } ?: File(uri.path.orEmpty()).let { it.name to it.length() }
    if (size > MAX_FILE_SIZE) return AttachmentPicker.Result.FileTooBig(getString(R.string.attachment_file_too_big, MAX_FILE_SIZE shr 20))
    val mimeType = contentResolver.getType(uri) ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
    return AttachmentPicker.Result.Picked(AttachmentFile(uri.toString(), name, mimeType, size))
}
