/*
 * Drives a fill-the-gaps question. start loads the element, onAnswerChanged records a gap's text,
 * and onSubmitAnswer sends one value per gap, with each change re-rendered through the mapper into
 * uiModel. The element and the answers map are the shared state. A successful start must come
 * first: onSubmitAnswer returns early while element is null, and showContent dereferences it.
 */
package com.m360.mobile.player.courseelements.ui.fillthegaps.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SaveUserAnswerInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.Old_FillTheGapsQuestionUiModel
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Loads a fill-the-gaps question, keeps the answer per gap and sends it (loading meanwhile); once sent, asks for the correction. */
class Old_FillTheGapsQuestionPresenter(
    private val scope: CoroutineScope,
    private val uiModelMapper: Old_FillTheGapsUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    saveUserAnswerInteractor: SaveUserAnswerInteractor,
    private val sendUserAnswerInteractor: SendUserAnswerInteractor,
    analytics: PlayerAnalytics,
) {
    /**
     * Starts in Loading, so collectors see a placeholder before the element arrives.
     */
    private val _uiModel = MutableStateFlow<Old_FillTheGapsQuestionUiModel>(Old_FillTheGapsQuestionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * Created with no replay, so a Correction event reaches only collectors active when it is
     * emitted.
     */
    private val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)

    private var element: CourseElement? = null
    /**
     * Keyed by gap index. A key stays absent until the learner types into that gap.
     */
    private val answers = mutableMapOf<Int, String?>()

    fun start(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    ) {
        // Resets to Loading on every call, including the retry from an Error state.
        _uiModel.value = Old_FillTheGapsQuestionUiModel.Loading
        scope.launch {
            // On failure, the error's action calls start again with the same three arguments.
            when (val result = getCourseElementInteractor(courseElementId)) {
                is Either.First -> {
                    element = result.value
                    showContent()
                }
                is Either.Second -> _uiModel.value = Old_FillTheGapsQuestionUiModel.Error(
                    errorViewMapper.map(result.value) { start(courseElementId, courseElementType, courseElementMode) }
                )
            }
        }
    }

    /**
     * Must follow a successful start, because showContent needs the element.
     */
    fun onAnswerChanged(index: Int, answer: String) {
        answers[index] = answer
        showContent()
    }

    fun onSubmitAnswer() {
        val element = element ?: return
        // Asks the mapper for the gap count and fills any untouched gap with an empty string.
        // Example: 3 gaps and answers {1: "x"} give ["", "x", ""]. Answers at indices beyond the
        // count are dropped.
        val values = List(uiModelMapper.map(element, answers).fillTheGaps.gapCount) { answers[it].orEmpty() }
        // Loading hides the gaps while the send is in flight.
        _uiModel.value = Old_FillTheGapsQuestionUiModel.Loading
        scope.launch {
            // The retry passed to the error view calls onSubmitAnswer again, so it rebuilds the
            // values from the answers held at that moment.
            when (val result = sendUserAnswerInteractor(UserAnswer(element.id.raw, values))) {
                is Either.First -> _navigation.emit(InCourseElementNavigation.Correction(element.id))
                is Either.Second -> _uiModel.value =
                    Old_FillTheGapsQuestionUiModel.Error(errorViewMapper.map(result.value, ::onSubmitAnswer))
            }
        }
    }

    private fun showContent() {
        // Hands the mapper a copy of answers, so later edits cannot change content that was
        // already emitted.
        _uiModel.value = uiModelMapper.map(element!!, answers.toMap())
    }
}
