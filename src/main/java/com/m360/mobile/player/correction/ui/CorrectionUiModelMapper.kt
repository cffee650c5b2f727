/*
 * Chooses the body mapper by the element's question type and wraps that mapper's result as
 * Content.
 */
package com.m360.mobile.player.correction.ui

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.course.core.entity.CourseElement.QuestionType
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.courseelements.ui.area.correction.presenter.AreaCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.fillthegaps.correction.presenter.FillTheGapsCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.linker.correction.LinkerCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.presenter.MultipleChoicesCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.open.correction.OpenEndedCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.order.correction.presenter.OrderCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.truefalse.correction.presenter.TrueFalseCorrectionUiModelMapper

/** Hands a correction to its question type's mapper; a type with none gives the generic error. */
class CorrectionUiModelMapper(
    private val trueFalseUiModelMapper: TrueFalseCorrectionUiModelMapper,
    private val multipleChoicesUiModelMapper: MultipleChoicesCorrectionUiModelMapper,
    private val fillTheGapsUiModelMapper: FillTheGapsCorrectionUiModelMapper,
    private val orderUiModelMapper: OrderCorrectionUiModelMapper,
    areaUiModelMapper: AreaCorrectionUiModelMapper,
    private val openEndedUiModelMapper: OpenEndedCorrectionUiModelMapper,
    private val linkerUiModelMapper: LinkerCorrectionUiModelMapper,
) {
    fun map(correction: Correction): CorrectionUiModel {
        // The questionType is nullable, so null and every type without a branch (AREA, SCREENCAST,
        // VIDEO_PITCH) reach else. For example, an AREA correction returns Error with the generic
        // placeholder and never gets to the Content wrap. Because the generic placeholder has no
        // action, this error offers no retry, unlike a failed load in CorrectionPresenter.
        val body = when (correction.element.questionType) {
            QuestionType.TRUE_FALSE -> trueFalseUiModelMapper.map(correction)
            QuestionType.MULTIPLE_CHOICES -> multipleChoicesUiModelMapper.map(correction)
            QuestionType.FILL_THE_GAPS -> fillTheGapsUiModelMapper.map(correction)
            QuestionType.ORDER -> orderUiModelMapper.map(correction)
            QuestionType.OPEN -> openEndedUiModelMapper.map(correction)
            QuestionType.LINKER -> linkerUiModelMapper.map(correction)
            else -> return CorrectionUiModel.Error(ErrorUiModel.generic)
        }
        // Only the six mapped types get here, and each returns a BodyUiModel, since Content
        // accepts nothing else.
        return CorrectionUiModel.Content(body)
    }
}
