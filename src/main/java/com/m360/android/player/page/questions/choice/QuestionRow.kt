package com.m360.android.player.page.questions.choice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.page.components.SubmitButton
import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel

/** The content of a choice, true/false, order or linker row: [content] under the question. */
@Composable
internal fun QuestionRow(question: String, content: @Composable ColumnScope.() -> Unit) = M360Theme(isInDarkMode = true) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(question, color = Color.White, style = M360Theme.typography.smallTitle)
        content()
    }
}

/** The load or send error; its action retries. */
@Composable
internal fun ErrorRow(error: ErrorUiModel) = M360Theme(isInDarkMode = true) {
    with(error) { PlaceholderView(title, errorDescription, icon, actionText, { action?.invoke() }) }
}

@Composable
internal fun LoadingRow() = M360Theme(isInDarkMode = true) {
    Box(Modifier.fillMaxWidth(), Alignment.Center) { LoadingView() }
}

/**
 * A multiple-choice, true/false or order row: the [answer] part of the content (editable or
 * corrected), then while editable the submit button, shown when [canSubmit].
 */
@Composable
internal fun ChoiceQuestionRow(
    uiModel: ChoiceQuestionUiModel,
    onSubmit: () -> Unit,
    canSubmit: (ChoiceQuestionUiModel.Content) -> Boolean = { content -> content.choices.any { it.isSelected } },
    answer: @Composable (ChoiceQuestionUiModel.Content) -> Unit,
) = when (uiModel) {
    is ChoiceQuestionUiModel.Content -> QuestionRow(uiModel.question) {
        answer(uiModel)
        if (uiModel.canEditAnswer) SubmitButton(canSubmit(uiModel), onSubmit)
    }
    is ChoiceQuestionUiModel.Error -> ErrorRow(uiModel.placeholderContent)
    ChoiceQuestionUiModel.Loading -> LoadingRow()
}

/** In a correction, an answer's mark: ✓ right, ✗ wrong. */
internal fun mark(isRight: Boolean?) = when (isRight) {
    true -> " ✓"
    false -> " ✗"
    null -> ""
}

@Composable
internal fun MarkedText(text: String, isRight: Boolean?, modifier: Modifier = Modifier) = Text(
    text + mark(isRight),
    modifier,
    when (isRight) {
        true -> Color(0xFF4CAF50)
        false -> M360Theme.colors.error
        null -> Color.White
    },
)

/** The choices, selected ones ticked (radio buttons when [single]); a click goes to [onClick] unless it is null (correction). */
@Composable
internal fun Choices(choices: List<ChoiceUiModel>, single: Boolean, onClick: ((String) -> Unit)?) = choices.forEach { choice ->
    Row(
        Modifier.fillMaxWidth().clickable(onClick != null) { onClick?.invoke(choice.id) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (single) {
            RadioButton(choice.isSelected, null, enabled = onClick != null)
        } else {
            Checkbox(choice.isSelected, null, enabled = onClick != null)
        }
        MarkedText(choice.text, choice.isRight)
    }
}
