/*
 * Presents a fill-the-gaps row by merging two sources into one state flow. start subscribes to the
 * legacy presenter's state and navigation and to the correction presenter's state, then calls
 * loadQuestionOrCorrection with the element, its mode and the presentation type. Both state
 * collectors write the same _uiModel, so whichever source emitted last is what the row shows.
 * loadQuestion, the QuestionPresenter hook, starts the legacy presenter, and answer edits and
 * submission go straight to it. Each call to start launches four more coroutines in the shared
 * scope.
 */
package com.m360.mobile.player.page.questions.fillthegaps

import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.presenter.Old_FillTheGapsQuestionPresenter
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

/** The legacy fill-the-gaps presenter and the correction presenter as one row state, as LinkerQuestionPresenter. */
class FillTheGapsQuestionPresenter(
    private val scope: CoroutineScope,
    private val questionPresenter: Old_FillTheGapsQuestionPresenter,
    override val uiModelMapper: CoursePlayerUiModelMapper,
    override val correctionPresenter: CorrectionPresenter,
    override val loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
) : CoroutineScope by scope, QuestionPresenter {

    /**
     * Starts null and is not assigned anywhere in this class.
     */
    override var courseElementId: Id<CourseElement>? = null
    /**
     * Stays Loading until one of the two collectors in start writes a value.
     */
    private val _uiModel = MutableStateFlow<FillTheGapsQuestionUiModel>(FillTheGapsQuestionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * A MutableSharedFlow with no replay, so a navigation emitted while nothing collects
     * navigation is dropped.
     */
    override val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)
    /**
     * start does not assign this; it passes its own presentationType to loadQuestionOrCorrection
     * instead.
     */
    override var presentationType: Course.PresentationType = Course.PresentationType.Slideshow

    fun start(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        presentationType: Course.PresentationType,
    ) {
        // Legacy question states are mapped into this row's model; unlike the open question, the
        // types differ.
        launch { questionPresenter.uiModel.collect { _uiModel.value = it.mapToFillTheGapQuestionUiModel() } }
        launch { questionPresenter.navigation.collect { navigate(it) } }
        // Correction states go through the CorrectionUiModel overload of the same mapper name.
        launch { correctionPresenter.uiModel.collect { _uiModel.value = it.mapToFillTheGapQuestionUiModel() } }
        // Runs in its own coroutine, so start returns without waiting for the load.
        launch { loadQuestionOrCorrection(courseElementId, courseElementType, courseElementMode, presentationType) }
    }

    override fun loadQuestion(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    ) = questionPresenter.start(courseElementId, courseElementType, courseElementMode)

    /**
     * Forwarded unchanged; the resulting state reaches the row only through the first collector in
     * start.
     */
    fun onAnswerChanged(index: Int, answer: String) = questionPresenter.onAnswerChanged(index, answer)

    fun onSubmitAnswer() = questionPresenter.onSubmitAnswer()
}
