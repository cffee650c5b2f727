/*
 * Multiple-choice row presenter: the abstract row around a MultipleChoicesQuestionPresenter, with
 * corrections mapped by mapToChoiceQuestionUiModel.
 */
package com.m360.mobile.player.page.questions.choice

import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.multiplechoices.question.presenter.MultipleChoicesQuestionPresenter
import com.m360.mobile.player.courseplayer.core.interactor.LoadCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import kotlinx.coroutines.CoroutineScope

/**
 * One legacy instance goes to the base class and stays here, so clicks and submit act on the same
 * answer.
 */
class ChoiceQuestionPresenter(
    scope: CoroutineScope,
    uiModelMapper: CoursePlayerUiModelMapper,
    private val questionPresenter: MultipleChoicesQuestionPresenter,
    correctionPresenter: CorrectionPresenter,
    loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
) : AbstractChoiceQuestionPresenter(
    scope, questionPresenter, uiModelMapper, correctionPresenter, loadCoursePlayerInteractor, CorrectionUiModel::mapToChoiceQuestionUiModel,
) {
    /**
     * The legacy presenter's re-rendered model reaches uiModel through the collector launched in
     * start.
     */
    fun onChoiceClick(choiceId: String) = questionPresenter.onChoiceClick(choiceId)
}
