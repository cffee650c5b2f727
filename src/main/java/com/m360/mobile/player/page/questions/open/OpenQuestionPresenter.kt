/*
 * Presents an open question row by merging two sources into one state flow. The legacy presenter
 * already emits OpenQuestionUiModel, so its states are assigned as they are. Correction states go
 * through the private mapToOpenQuestionUiModel, which turns the given answer into read-only
 * content. start subscribes to both sources and to legacy navigation, then calls
 * loadQuestionOrCorrection, and loadQuestion is the QuestionPresenter hook that starts the legacy
 * presenter. Text and attachment events are forwarded to the legacy presenter, and the last state
 * written wins.
 */
package com.m360.mobile.player.page.questions.open

import com.m360.mobile.attachments.core.entity.AttachmentFile
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.open.correction.OpenEndedCorrectionUiModel
import com.m360.mobile.player.courseelements.ui.open.question.presenter.Old_OpenQuestionPresenter
import com.m360.mobile.player.courseplayer.core.interactor.LoadCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import com.m360.mobile.player.page.questions.QuestionPresenter
import com.m360.mobile.player.page.questions.loadQuestionOrCorrection
import com.m360.mobile.player.page.questions.navigate
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The legacy open question presenter and the correction presenter as one row state, as LinkerQuestionPresenter. */
class OpenQuestionPresenter(
    private val scope: CoroutineScope,
    private val questionPresenter: Old_OpenQuestionPresenter,
    override val uiModelMapper: CoursePlayerUiModelMapper,
    override val correctionPresenter: CorrectionPresenter,
    override val loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
) : CoroutineScope by scope, QuestionPresenter {

    /**
     * Starts null and is not assigned anywhere in this class.
     */
    override var courseElementId: Id<CourseElement>? = null
    /**
     * Loading until either collector in start writes a state.
     */
    private val _uiModel = MutableStateFlow<OpenQuestionUiModel>(OpenQuestionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * A MutableSharedFlow with no replay, so a navigation emitted before navigation is collected
     * is lost.
     */
    override val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)
    /**
     * start passes its own presentationType on to loadQuestionOrCorrection rather than storing it
     * here.
     */
    override var presentationType: Course.PresentationType = Course.PresentationType.Slideshow

    fun start(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        presentationType: Course.PresentationType,
    ) {
        // No mapping is needed because the legacy presenter emits the same OpenQuestionUiModel
        // type.
        launch { questionPresenter.uiModel.collect { _uiModel.value = it } }
        launch { questionPresenter.navigation.collect { navigate(it) } }
        // A correction emitted after the question replaces the editable state with the read-only
        // one, and the reverse also holds.
        launch { correctionPresenter.uiModel.collect { _uiModel.value = it.mapToOpenQuestionUiModel() } }
        // In its own coroutine, so start returns before loading finishes.
        launch { loadQuestionOrCorrection(courseElementId, courseElementType, courseElementMode, presentationType) }
    }

    /**
     * Receives no presentation type; the legacy presenter is started only with element id, type
     * and mode.
     */
    override fun loadQuestion(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    ) = questionPresenter.start(courseElementId, courseElementType, courseElementMode)

    /**
     * Each of these handlers forwards unchanged; updated state comes back through the collector at
     * the top of start.
     */
    fun onAnswerTextChanged(text: String) = questionPresenter.onAnswerTextChanged(text)
    fun onAttachmentPicked(file: AttachmentFile) = questionPresenter.onAttachmentPicked(file)
    fun onAttachmentRemove(uiModel: AttachmentUiModel) = questionPresenter.onAttachmentRemove(uiModel)
    fun onAttachmentUploadRetry(uiModel: AttachmentUiModel) = questionPresenter.onAttachmentUploadRetry(uiModel)
    fun onSendAnswer() = questionPresenter.onSendAnswer()

    /** The correction is the answer given, read-only. */
    private fun CorrectionUiModel.mapToOpenQuestionUiModel(): OpenQuestionUiModel = when (this) {
        // Correction loading and error map one to one; only Content needs its body inspected.
        CorrectionUiModel.Loading -> OpenQuestionUiModel.Loading
        is CorrectionUiModel.Error -> OpenQuestionUiModel.Error(placeholderContent)
        is CorrectionUiModel.Content -> (bodyUiModel as? OpenEndedCorrectionUiModel)?.let {
            // Flags follow what was answered: answerText "Done" with no attachments gives text
            // input enabled and file upload disabled, while a null text with no attachments
            // disables both. canEditAnswer and sending are always false.
            OpenQuestionUiModel.Content(
                authorImage = null,
                answerText = it.answerText,
                canEditAnswer = false,
                isTextInputEnabled = it.answerText != null,
                isFileUploadEnabled = it.attachments.isNotEmpty(),
                answerAttachments = it.attachments,
                isSendAnswerEnabled = false,
            )
        } ?: OpenQuestionUiModel.Error(ErrorUiModel.generic)
    }
}
