/*
 * Turns a file the learner picked into an answer attachment. When offline, the attachment keeps
 * the local uri as its ref. When online, the file is read through the content resolver,
 * base64-encoded under a fresh random UUID and posted to uploads/<elementId>, and the upload the
 * server returns becomes the attachment.
 */
package com.m360.mobile.player.courseelements.core.interactor

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.attachments.core.entity.AttachmentFile
import com.m360.mobile.course.core.boundary.CorrectionRepository
import com.m360.mobile.course.core.entity.AnswerAttachment
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import java.util.UUID

/** Online a picked file is uploaded with its content; offline the answer keeps the local file. */
class AnswerAttachmentUploadInteractor(
    private val context: Context,
    private val correctionRepository: CorrectionRepository,
    accountRepository: AccountRepository,
    private val isOffline: Boolean,
) {
    suspend operator fun invoke(id: Id<CourseElement>, file: AttachmentFile): Either<AnswerAttachment, Throwable> {
        if (isOffline) return Success(AnswerAttachment(file.name, file.mimeType, file.size, file.uri))
        val bytes = try {
            // openInputStream may return null, and the !! turns that into a NullPointerException
            // that the catch returns as Failure, like any read error.
            context.contentResolver.openInputStream(Uri.parse(file.uri))!!.use { it.readBytes() }
        } catch (e: Exception) {
            return Failure(e)
        }
        val upload = CorrectionRepository.Upload(
            UUID.randomUUID().toString(), file.name, file.mimeType, file.size, Base64.encodeToString(bytes, Base64.NO_WRAP),
        )
        // The attachment is built from the server's Upload rather than the local one, so its ref
        // is the id the server sends back.
        return when (val result = correctionRepository.uploadAttachment(id, upload)) {
            is Either.First -> Success(result.value.toAttachment())
            is Either.Second -> Failure(result.value)
        }
    }
}
