/*
 * Presents a true/false question row. It hands the legacy true/false presenter, the shared
 * dependencies and mapToTrueFalseQuestionUiModel to AbstractChoiceQuestionPresenter, so
 * corrections come back as read-only choice rows. The only thing added here is choice selection,
 * forwarded by id to the legacy presenter, which is held privately as well as by the base class.
 */
package com.m360.mobile.player.page.questions.truefalse

import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.truefalse.question.presenter.Old_TrueFalseQuestionPresenter
import com.m360.mobile.player.courseplayer.core.interactor.LoadCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import com.m360.mobile.player.page.questions.choice.AbstractChoiceQuestionPresenter
import com.m360.mobile.player.page.questions.choice.mapToTrueFalseQuestionUiModel
import kotlinx.coroutines.CoroutineScope

class TrueFalseQuestionPresenter(
    scope: CoroutineScope,
    private val questionPresenter: Old_TrueFalseQuestionPresenter,
    uiModelMapper: CoursePlayerUiModelMapper,
    correctionPresenter: CorrectionPresenter,
    loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
) : AbstractChoiceQuestionPresenter(
    scope, questionPresenter, uiModelMapper, correctionPresenter, loadCoursePlayerInteractor, CorrectionUiModel::mapToTrueFalseQuestionUiModel,
) {
    /**
     * The choice id is forwarded as is; no check is done here that it names a shown choice.
     */
    fun onChoiceClick(choiceId: String) = questionPresenter.onChoiceClick(choiceId)
}
