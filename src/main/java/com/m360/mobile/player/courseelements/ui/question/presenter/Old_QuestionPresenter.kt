/*
 * Keeps one question screen's model in a state flow and sends navigation through a shared flow
 * with no replay, so an emission made while nobody collects [navigation] is lost. Subclasses
 * supply content and values, and start must load an element before onSubmitAnswer does anything.
 */
package com.m360.mobile.player.courseelements.ui.question.presenter

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * What the legacy choice, true/false, order and linker presenters share: loads the element (the
 * error's action loads again) and sends the answer's values (loading meanwhile, the error's action
 * sends again); once sent, asks for the correction.
 */
abstract class Old_QuestionPresenter<M>(
    private val scope: CoroutineScope,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val sendUserAnswerInteractor: SendUserAnswerInteractor,
    private val loading: M,
    private val error: (ErrorUiModel) -> M,
) {
    /**
     * Seeded with [loading]; start and submit both reset it to loading before their request.
     */
    private val _uiModel = MutableStateFlow(loading)
    val uiModel = KmpStateFlow(_uiModel)
    private val _navigation = MutableSharedFlow<InCourseElementNavigation>()
    val navigation = KmpFlow(_navigation)

    /**
     * Null until a load succeeds; a later start or a failed load does not clear it.
     */
    private var element: CourseElement? = null

    /** The loaded element with the answer given so far. */
    protected abstract fun content(element: CourseElement): M

    /** The answer as UserAnswer.values. */
    protected abstract fun values(): List<String>

    fun start(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    ) {
        _uiModel.value = loading
        scope.launch {
            // On failure the error's action calls start again with the same three arguments.
            when (val result = getCourseElementInteractor(courseElementId)) {
                is Either.First -> {
                    // Stored before showContent, which reads it with a non-null assertion.
                    element = result.value
                    showContent()
                }
                is Either.Second -> _uiModel.value =
                    error(errorViewMapper.map(result.value) { start(courseElementId, courseElementType, courseElementMode) })
            }
        }
    }

    fun onSubmitAnswer() {
        // Returns silently while no element has loaded.
        val element = element ?: return
        _uiModel.value = loading
        scope.launch {
            // values() is read inside the coroutine, when the request is built; on success only a
            // Correction navigation is emitted and the model stays at loading, and on failure the
            // error's action runs onSubmitAnswer again.
            when (val result = sendUserAnswerInteractor(UserAnswer(element.id.raw, values()))) {
                is Either.First -> _navigation.emit(InCourseElementNavigation.Correction(element.id))
                is Either.Second -> _uiModel.value = error(errorViewMapper.map(result.value, ::onSubmitAnswer))
            }
        }
    }

    protected fun showContent() {
        // Throws if no element has loaded; subclasses call it after each answer change to
        // re-render.
        _uiModel.value = content(element!!)
    }
}
