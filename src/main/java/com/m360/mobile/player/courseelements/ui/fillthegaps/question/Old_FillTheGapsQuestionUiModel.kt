/*
 * Holds the three states of a fill-the-gaps question screen: loading, an error placeholder, and
 * content with the gaps plus a flag for whether they can still be edited.
 */
package com.m360.mobile.player.courseelements.ui.fillthegaps.question

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.FillTheGaps

sealed class Old_FillTheGapsQuestionUiModel {
    data class Content(
        val question: String,
        val questionDescriptionAndMedia: String?,
        val fillTheGaps: FillTheGaps,
        val canEditAnswer: Boolean,
    ) : Old_FillTheGapsQuestionUiModel()

    data class Error(val placeholderContent: ErrorUiModel) : Old_FillTheGapsQuestionUiModel()
    data object Loading : Old_FillTheGapsQuestionUiModel()
}
