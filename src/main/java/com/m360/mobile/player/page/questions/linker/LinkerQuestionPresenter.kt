/*
 * Drives the linker question page by merging an older linker question presenter and a correction
 * presenter into a single LinkerQuestionUiModel state flow. start launches collectors on the older
 * presenter's state and navigation and on the correction state, then runs loadQuestionOrCorrection
 * with the given mode and presentation type. Both setters write the same _uiModel, so the source
 * that emits last decides what is shown. User actions are forwarded to the older presenter, whose
 * new state comes back through the collector.
 */
package com.m360.mobile.player.page.questions.linker

import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.linker.question.Old_LinkerQuestionUiModel
import com.m360.mobile.player.courseelements.ui.linker.question.presenter.Old_LinkerQuestionPresenter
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

class LinkerQuestionPresenter(
    private val uiScope: CoroutineScope,
    private val questionPresenter: Old_LinkerQuestionPresenter,
    override val uiModelMapper: CoursePlayerUiModelMapper,
    override val correctionPresenter: CorrectionPresenter,
    override val loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
) : CoroutineScope by uiScope, QuestionPresenter {

    override var courseElementId: Id<CourseElement>? = null
    /**
     * Starts as Loading so the page has a state before either source emits.
     */
    private val _uiModel = MutableStateFlow<LinkerQuestionUiModel>(LinkerQuestionUiModel.Loading)

    val uiModel = KmpStateFlow(_uiModel)

    /**
     * This is an override of QuestionPresenter, so code that works through that interface can emit
     * into it, and the page reads it through navigation.
     */
    override val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)

    /**
     * Holds Slideshow until something assigns another value.
     */
    override var presentationType: Course.PresentationType = Course.PresentationType.Slideshow

    fun start(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        presentationType: Course.PresentationType,
    ) {
        // Each call to start launches a fresh set of collectors in uiScope, so calling it twice
        // would map every emission twice.
        launch { questionPresenter.uiModel.collect { setQuestionUiModel(it) } }
        launch { questionPresenter.navigation.collect { navigate(it) } }
        // A correction emission replaces whatever question state is current, and a later question
        // emission replaces it back.
        launch { correctionPresenter.uiModel.collect { setCorrectionUiModel(it) } }
        launch {
            loadQuestionOrCorrection(
                courseElementId,
                courseElementType,
                courseElementMode,
                presentationType
            )
        }
    }

    override fun loadQuestion(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode
    ) {
        // Starting the older presenter makes its uiModel emit, and the collector launched in start
        // maps each value into _uiModel.
        questionPresenter.start(courseElementId, courseElementType, courseElementMode)
    }

    private fun setQuestionUiModel(uiModel: Old_LinkerQuestionUiModel) {
        _uiModel.value = uiModel.mapToLinkerQuestionUiModel()
    }

    /**
     * The second item of the pair is nullable, and toChoice turns the pair into the choice type
     * the older presenter expects.
     */
    fun onChoiceMade(choice: Pair<LinkerQuestionUiModel.Content.Item, LinkerQuestionUiModel.Content.Item?>) {
        questionPresenter.onChoiceMade(choice.toChoice())
    }

    fun onSubmitAnswer() {
        questionPresenter.onSubmitAnswer()
    }

    private fun setCorrectionUiModel(uiModel: CorrectionUiModel) {
        // This calls the CorrectionUiModel overload of mapToLinkerQuestionUiModel, not the one
        // used in setQuestionUiModel.
        _uiModel.value = uiModel.mapToLinkerQuestionUiModel()
    }
}
