/*
 * Presents an order question row. It hands the legacy order presenter, the shared dependencies and
 * mapToOrderQuestionUiModel to AbstractChoiceQuestionPresenter, which turns corrections into
 * read-only rows of the order items. The only thing added here is moving an item, which goes
 * straight to the legacy presenter; the presenter is therefore held twice, once privately here and
 * once by the base class.
 */
package com.m360.mobile.player.page.questions.order

import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.order.question.presenter.Old_OrderQuestionPresenter
import com.m360.mobile.player.courseplayer.core.interactor.LoadCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import com.m360.mobile.player.page.questions.choice.AbstractChoiceQuestionPresenter
import com.m360.mobile.player.page.questions.choice.mapToOrderQuestionUiModel
import kotlinx.coroutines.CoroutineScope

class OrderQuestionPresenter(
    scope: CoroutineScope,
    private val questionPresenter: Old_OrderQuestionPresenter,
    uiModelMapper: CoursePlayerUiModelMapper,
    correctionPresenter: CorrectionPresenter,
    loadCoursePlayerInteractor: LoadCoursePlayerInteractor,
) : AbstractChoiceQuestionPresenter(
    scope, questionPresenter, uiModelMapper, correctionPresenter, loadCoursePlayerInteractor, CorrectionUiModel::mapToOrderQuestionUiModel,
) {
    /**
     * from and to are passed on unchecked; no range check is done here.
     */
    fun onItemMoved(from: Int, to: Int) = questionPresenter.onItemMoved(from, to)
}
