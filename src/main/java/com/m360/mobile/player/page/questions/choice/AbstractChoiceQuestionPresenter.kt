/*
 * Merges the legacy presenter's models and the correction presenter's models into one row flow,
 * where the latest write wins. start launches four coroutines in this scope, three collectors and
 * one load, so calling it twice doubles the collectors. Legacy navigation goes through navigate,
 * which turns a Correction request into starting the correction presenter in place.
 */
package com.m360.mobile.player.page.questions.choice

import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.question.presenter.Old_QuestionPresenter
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

/**
 * A legacy multiple-choice, true/false or order presenter and the correction presenter as one row
 * state, as LinkerQuestionPresenter; [mapCorrection] is the row type's correction mapping.
 */
abstract class AbstractChoiceQuestionPresenter(
    scope: CoroutineScope,
    private val questionPresenter: Old_QuestionPresenter<ChoiceQuestionUiModel>,
    override val uiModelMapper: CoursePlayerUiModelMapper,
    override val correctionPresenter: CorrectionPresenter,
    override val loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
    private val mapCorrection: CorrectionUiModel.() -> ChoiceQuestionUiModel,
) : CoroutineScope by scope, QuestionPresenter {

    /**
     * Set by loadQuestionOrCorrection inside start's load coroutine.
     */
    override var courseElementId: Id<CourseElement>? = null
    /**
     * Stays at loading until a collector writes.
     */
    private val _uiModel = MutableStateFlow<ChoiceQuestionUiModel>(ChoiceQuestionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * Public through the interface so navigate can emit; non-correction navigation reaches
     * [navigation] collectors here.
     */
    override val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)
    /**
     * Default until start's load coroutine sets the given type.
     */
    override var presentationType: Course.PresentationType = Course.PresentationType.Slideshow

    fun start(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        presentationType: Course.PresentationType,
    ) {
        // Copies legacy models as they are, loading and error included.
        launch { questionPresenter.uiModel.collect { _uiModel.value = it } }
        launch { questionPresenter.navigation.collect { navigate(it) } }
        // Each correction model replaces the row with this row type's mapping; a later legacy
        // emission would overwrite it.
        launch { correctionPresenter.uiModel.collect { _uiModel.value = it.mapCorrection() } }
        // Suspends on the answered check, then starts the correction presenter or, through
        // loadQuestion, the legacy one.
        launch { loadQuestionOrCorrection(courseElementId, courseElementType, courseElementMode, presentationType) }
    }

    override fun loadQuestion(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    ) = questionPresenter.start(courseElementId, courseElementType, courseElementMode)

    /**
     * Does nothing until the legacy element loads; success returns as a Correction navigation that
     * the collector from start handles.
     */
    fun onSubmitAnswer() = questionPresenter.onSubmitAnswer()
}
