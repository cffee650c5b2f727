/*
 * Drives an open question. start fetches the user and the element. Text edits, attachment picks,
 * removals and upload retries change private state, and each change is re-rendered by showContent
 * into uiModel. Attachments are keyed by a random id in an insertion-ordered map, so rows keep
 * pick order. A successful start must come first, since showContent and upload dereference
 * element.
 */
package com.m360.mobile.player.courseelements.ui.open.question.presenter

import com.m360.mobile.account.core.interactor.GetAccountUserInteractor
import com.m360.mobile.attachments.core.AttachmentPicker
import com.m360.mobile.attachments.core.entity.AttachmentFile
import com.m360.mobile.course.core.entity.AnswerAttachment
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.player.courseelements.core.interactor.AnswerAttachmentUploadInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SaveUserAnswerInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.page.questions.open.OpenQuestionUiModel
import com.m360.mobile.user.core.entity.User
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads an open question, keeps the answer text and the picked files (each uploaded as soon as it is
 * picked, retried on demand) and sends the answer (loading meanwhile); once sent, asks for the correction.
 */
class Old_OpenQuestionPresenter(
    private val scope: CoroutineScope,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val getAccountUserInteractor: GetAccountUserInteractor,
    private val answerAttachmentUploadInteractor: AnswerAttachmentUploadInteractor,
    saveUserAnswerInteractor: SaveUserAnswerInteractor,
    private val sendUserAnswerInteractor: SendUserAnswerInteractor,
    private val uiModelMapper: Old_OpenQuestionUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    imagePicker: AttachmentPicker,
    analytics: PlayerAnalytics,
) {
    /**
     * Starts in Loading until the element arrives.
     */
    private val _uiModel = MutableStateFlow<OpenQuestionUiModel>(OpenQuestionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * Created with no replay, so the Correction event reaches only collectors active when it is
     * emitted.
     */
    private val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)

    private var element: CourseElement? = null
    /**
     * Stays null when the account user cannot be fetched, and then the content shows no author
     * image.
     */
    private var author: User? = null
    /**
     * Starts empty, so the send button depends on attachments until text is typed.
     */
    private var answerText = ""
    private val attachments = linkedMapOf<String, Attachment>()

    /**
     * Tracks an upload's state. uploaded is set once the upload succeeds, and failed is set when
     * it fails. Both unset means the upload is still running.
     */
    private data class Attachment(val file: AttachmentFile, val uploaded: AnswerAttachment? = null, val failed: Boolean = false)

    fun start(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    ) {
        // Resets to Loading on every call, including the retry from an Error state.
        _uiModel.value = OpenQuestionUiModel.Loading
        scope.launch {
            // Any failure here is dropped: a non-First result becomes a null author and does not
            // block loading the element.
            author = (getAccountUserInteractor() as? Either.First)?.value
            // Runs after the user fetch, in the same coroutine, so the two calls happen one after
            // the other.
            when (val result = getCourseElementInteractor(courseElementId)) {
                is Either.First -> {
                    element = result.value
                    showContent()
                }
                is Either.Second -> _uiModel.value = OpenQuestionUiModel.Error(
                    errorViewMapper.map(result.value) { start(courseElementId, courseElementType, courseElementMode) }
                )
            }
        }
    }

    /**
     * Must follow a successful start, because showContent needs the element.
     */
    fun onAnswerTextChanged(text: String) {
        answerText = text
        showContent()
    }

    fun onAttachmentPicked(file: AttachmentFile) {
        // A fresh random id gives two picks of the same file separate rows.
        val id = UUID.randomUUID().toString()
        attachments[id] = Attachment(file)
        // The upload starts as soon as the file is added. There is no separate upload step.
        upload(id)
    }

    fun onAttachmentRemove(uiModel: AttachmentUiModel) {
        // The upload coroutine checks for this removal when it returns and then skips writing the
        // result back.
        attachments.remove(uiModel.id)
        showContent()
    }

    /**
     * Reuses the row id, so the same map entry is uploaded again.
     */
    fun onAttachmentUploadRetry(uiModel: AttachmentUiModel) = upload(uiModel.id)

    private fun upload(id: String) {
        // An unknown id does nothing. Clearing failed makes a retried row show as Uploading again.
        val attachment = attachments[id]?.copy(failed = false) ?: return
        attachments[id] = attachment
        showContent()
        scope.launch {
            // Uploads the file captured before the launch, tied to the current element's id.
            val result = answerAttachmentUploadInteractor(element!!.id, attachment.file)
            // A file removed while uploading stays removed.
            if (id !in attachments) return@launch
            // The new entry is built from the captured copy. On success it keeps failed false; on
            // failure it keeps uploaded null.
            attachments[id] = when (result) {
                is Either.First -> attachment.copy(uploaded = result.value)
                is Either.Second -> attachment.copy(failed = true)
            }
            showContent()
        }
    }

    /**
     * Returns early while no element is loaded.
     */
    fun onSendAnswer() {
        val element = element ?: return
        _uiModel.value = OpenQuestionUiModel.Loading
        // The text is always sent as a single value, even when empty. Only attachments that have
        // an upload result are included, so rows still uploading or failed are left out.
        val answer = UserAnswer(element.id.raw, listOf(answerText), attachments.values.mapNotNull { it.uploaded })
        scope.launch {
            // The error's action calls onSendAnswer again, which rebuilds the answer from the
            // current text and attachments.
            when (val result = sendUserAnswerInteractor(answer)) {
                is Either.First -> _navigation.emit(InCourseElementNavigation.Correction(element.id))
                is Either.Second -> _uiModel.value = OpenQuestionUiModel.Error(errorViewMapper.map(result.value, ::onSendAnswer))
            }
        }
    }

    /**
     * Runs on every state change, so it must not be reached before element is set.
     */
    private fun showContent() {
        _uiModel.value = uiModelMapper.map(
            element!!.question!!,
            author,
            answerText,
            attachments.map { (id, attachment) ->
                val state = when {
                    // Checked first, so a row with an upload result counts as Uploaded whatever
                    // failed holds.
                    attachment.uploaded != null -> AttachmentUiModel.State.Uploaded
                    // Example: a fresh pick has no result and failed false, so it falls through to
                    // Uploading. After a failure it shows Failed until retried.
                    attachment.failed -> AttachmentUiModel.State.Failed
                    else -> AttachmentUiModel.State.Uploading
                }
                // The map key becomes the row id, so the remove and retry calls find the same
                // entry again.
                AttachmentUiModel(id, attachment.file.name, state, isRemovable = true)
            },
        )
    }
}
