/*
 * Row state for a fill-the-gaps question: Content with the question, an optional description and
 * media, the gaps and an edit flag; Error with a placeholder; or Loading.
 */
package com.m360.mobile.player.page.questions.fillthegaps

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.FillTheGaps

sealed class FillTheGapsQuestionUiModel {
    data class Content(
        val question: String,
        val questionDescriptionAndMedia: String?,
        val fillTheGaps: FillTheGaps,
        val canEditAnswer: Boolean,
    ) : FillTheGapsQuestionUiModel()

    data class Error(val placeholderContent: ErrorUiModel) : FillTheGapsQuestionUiModel()
    data object Loading : FillTheGapsQuestionUiModel()
}
