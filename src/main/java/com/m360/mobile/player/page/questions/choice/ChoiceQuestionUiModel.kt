package com.m360.mobile.player.page.questions.choice

import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.design.ErrorUiModel

/** A multiple-choice, true/false or order row; an order question's [choices] are its items in the learner's order. */
sealed class ChoiceQuestionUiModel {
    data class Content(
        val question: String,
        val choices: List<ChoiceUiModel>,
        val canEditAnswer: Boolean,
    ) : ChoiceQuestionUiModel()

    data class Error(val placeholderContent: ErrorUiModel) : ChoiceQuestionUiModel()
    data object Loading : ChoiceQuestionUiModel()
}
