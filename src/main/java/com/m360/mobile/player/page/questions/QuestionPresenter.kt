package com.m360.mobile.player.page.questions

import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseplayer.core.interactor.LoadCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import com.m360.mobile.util.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the page's question presenters share: each wraps a legacy question presenter, started by
 * [loadQuestion], and a [correctionPresenter] that shows the element's correction in place.
 */
interface QuestionPresenter : CoroutineScope {
    val uiModelMapper: CoursePlayerUiModelMapper
    val correctionPresenter: CorrectionPresenter
    val loadCoursePlayerInteractor: LoadCoursePlayerInteractor
    var courseElementId: Id<CourseElement>?
    val _navigation: MutableSharedFlow<InCourseElementNavigation>
    var presentationType: Course.PresentationType

    fun loadQuestion(
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
    )
}

/** Opens the element in correction when asked to or when it is already answered, else as a question. */
suspend fun QuestionPresenter.loadQuestionOrCorrection(
    courseElementId: Id<CourseElement>,
    courseElementType: CourseElement.Type,
    courseElementMode: CourseElementContract.Mode,
    presentationType: Course.PresentationType,
) {
    this.courseElementId = courseElementId
    this.presentationType = presentationType
    if (courseElementMode == CourseElementContract.Mode.Correction || loadCoursePlayerInteractor.isAnswered(courseElementId)) {
        correctionPresenter.start(courseElementId)
    } else {
        loadQuestion(courseElementId, courseElementType, courseElementMode)
    }
}

/** A submitted answer's correction is shown in place; any other navigation goes to the row's navigator. */
suspend fun QuestionPresenter.navigate(navigation: InCourseElementNavigation) {
    if (navigation is InCourseElementNavigation.Correction) {
        correctionPresenter.start(navigation.courseElementId)
    } else {
        _navigation.emit(navigation)
    }
}
