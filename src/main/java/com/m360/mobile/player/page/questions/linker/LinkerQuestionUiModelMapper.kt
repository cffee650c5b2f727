/*
 * Builds LinkerQuestionUiModel from either the legacy question state or a correction state. Both
 * paths go through content, which attaches to each item the pair its id links to and lists the
 * pairs not yet linked. Questions pass no marks and stay editable, while corrections pass the
 * marks from LinkerCorrectionUiModel and become read-only. A correction body of another type
 * becomes the generic error. toChoice turns a UI link back into the legacy Choice of ids.
 */
package com.m360.mobile.player.page.questions.linker

import com.m360.mobile.course.core.entity.Question
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.linker.correction.LinkerCorrectionUiModel
import com.m360.mobile.player.courseelements.ui.linker.question.Old_LinkerQuestionUiModel

/**
 * Example: items A, B, pairs X, Y and links {A to X} give links [A with X, B with null], freePairs
 * [Y] and canEditAnswer true.
 */
fun Old_LinkerQuestionUiModel.mapToLinkerQuestionUiModel(): LinkerQuestionUiModel = when (this) {
    is Old_LinkerQuestionUiModel.Content -> content(question, items, pairs, links, isRight = null)
    is Old_LinkerQuestionUiModel.Error -> LinkerQuestionUiModel.Error(placeholderContent)
    Old_LinkerQuestionUiModel.Loading -> LinkerQuestionUiModel.Loading
}

/** A correction is read-only; a body of another type becomes the generic error. */
fun CorrectionUiModel.mapToLinkerQuestionUiModel(): LinkerQuestionUiModel = when (this) {
    CorrectionUiModel.Loading -> LinkerQuestionUiModel.Loading
    is CorrectionUiModel.Content -> (bodyUiModel as? LinkerCorrectionUiModel)
        ?.run { content(question, items, pairs, links, isRight) }
        ?: LinkerQuestionUiModel.Error(ErrorUiModel.generic)
    is CorrectionUiModel.Error -> LinkerQuestionUiModel.Error(placeholderContent)
}

/**
 * A link whose pair is null gives Choice(item id, null).
 */
fun Pair<LinkerQuestionUiModel.Content.Item, LinkerQuestionUiModel.Content.Item?>.toChoice() =
    Old_LinkerQuestionUiModel.Choice(first.id, second?.id)

/** Editable while no marks are given (a question), read-only with them (a correction). */
private fun content(
    question: String,
    items: List<Question.Item>,
    pairs: List<Question.Item>,
    links: Map<String, String>,
    isRight: Map<String, Boolean>?,
) = LinkerQuestionUiModel.Content(
    question = question,
    links = items.map { item ->
        LinkerQuestionUiModel.Content.Link(item.toItem(), pairs.find { it.id == links[item.id] }?.toItem(), isRight?.get(item.id))
    },
    freePairs = pairs.filter { it.id !in links.values }.map { it.toItem() },
    canEditAnswer = isRight == null,
)

private fun Question.Item.toItem() = LinkerQuestionUiModel.Content.Item(id, text)
