/*
 * Converts two sources of fill-the-gaps state, the old question model and the generic correction
 * model, into the one FillTheGapsQuestionUiModel that the page shows. Each converter maps the
 * Loading, Content and Error cases one by one, so the page can take its state from either source.
 */
package com.m360.mobile.player.page.questions.fillthegaps

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.fillthegaps.correction.FillTheGapsCorrectionUiModel
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.Old_FillTheGapsQuestionUiModel

fun Old_FillTheGapsQuestionUiModel.mapToFillTheGapQuestionUiModel(): FillTheGapsQuestionUiModel = when (val model = this) {
    is Old_FillTheGapsQuestionUiModel.Content -> FillTheGapsQuestionUiModel.Content(
        question = model.question,
        questionDescriptionAndMedia = model.questionDescriptionAndMedia,
        fillTheGaps = model.fillTheGaps,
        canEditAnswer = model.canEditAnswer,
    )
    is Old_FillTheGapsQuestionUiModel.Error -> FillTheGapsQuestionUiModel.Error(placeholderContent = model.placeholderContent)
    Old_FillTheGapsQuestionUiModel.Loading -> FillTheGapsQuestionUiModel.Loading
}

fun CorrectionUiModel.mapToFillTheGapQuestionUiModel(): FillTheGapsQuestionUiModel = when (val model = this) {
    CorrectionUiModel.Loading -> FillTheGapsQuestionUiModel.Loading
    is CorrectionUiModel.Content -> {
        val content = model.bodyUiModel

        if (content is FillTheGapsCorrectionUiModel) {
            // A correction cannot be edited, so canEditAnswer is always false here, whatever the
            // body holds.
            FillTheGapsQuestionUiModel.Content(
                question = content.question,
                fillTheGaps = content.fillTheGaps,
                questionDescriptionAndMedia = content.questionDescriptionAndMedia,
                canEditAnswer = false,
            )
        } else {
            // A correction whose body is not a FillTheGapsCorrectionUiModel cannot be shown on
            // this page, so it becomes the generic error.
            FillTheGapsQuestionUiModel.Error(ErrorUiModel.generic)
        }
    }
    is CorrectionUiModel.Error -> FillTheGapsQuestionUiModel.Error(model.placeholderContent)
}
