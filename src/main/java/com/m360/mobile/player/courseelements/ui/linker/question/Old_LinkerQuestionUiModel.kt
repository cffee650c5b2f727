package com.m360.mobile.player.courseelements.ui.linker.question

import com.m360.mobile.course.core.entity.Question
import com.m360.mobile.design.ErrorUiModel

sealed class Old_LinkerQuestionUiModel {
    /** [links]: item id to the id of the pair the learner linked it with. */
    data class Content(
        val question: String,
        val items: List<Question.Item>,
        val pairs: List<Question.Item>,
        val links: Map<String, String>,
    ) : Old_LinkerQuestionUiModel()

    data class Error(val placeholderContent: ErrorUiModel) : Old_LinkerQuestionUiModel()
    data object Loading : Old_LinkerQuestionUiModel()

    /** Links an item with a pair, or unlinks it when [pairId] is null. */
    data class Choice(val itemId: String, val pairId: String?)
}
