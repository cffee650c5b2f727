package com.m360.android.player.page.questions.fillthegap

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.page.components.SubmitButton
import com.m360.mobile.design.FillTheGaps

@Composable
internal fun FillTheGapsView(
    uiModel: FillTheGaps,
    onAnswerChanged: (Int, String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Split the text around the numbered gap markers
    val regex = Regex("<u>[0-9]*</u>")
    // Kotlin's split keeps leading and trailing empty parts, so n markers give n+1 parts. For
    // example, "A <u>1</u> B <u>2</u>" becomes ["A ", " B ", ""].
    val htmlTextPart = regex.split(uiModel.htmlText)
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.CenterVertically),
        ) {
            for (i in htmlTextPart.indices) {
                GapTextPart(htmlTextPart[i])
                // A gap follows part i only while i < gapCount. When gapCount equals the marker
                // count, the last part gets no gap after it.
                if (i < uiModel.gapCount) {
                    // Answers are looked up by gap index. A missing or null entry shows as an
                    // empty box.
                    GapEditText(answer = uiModel.answers[i].orEmpty(), onAnswerChanged = onAnswerChanged, index = i)
                }
            }
        }

        // Submit appears once any answer is non-empty. An empty answer map hides it.
        val showSubmit = uiModel.answers.values.any { !it.isNullOrEmpty() }
        SubmitButton(showSubmit, onSubmit)
    }
}

@Composable
private fun GapTextPart(part: String) {
    Text(
        text = HtmlCompat.fromHtml(part, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
        color = M360Theme.colors.borderNeutralDefault,
    )
}

@Composable
private fun RowScope.GapEditText(
    answer: String,
    onAnswerChanged: (Int, String) -> Unit,
    index: Int,
) {
    // An empty box gets an outline and no fill. A filled box gets a white fill and no outline.
    val isEmpty = answer.isEmpty()

    Spacer(modifier = Modifier.width(4.dp))
    // The lambda is keyed on callback and index, so it stays the same across recompositions until
    // one of them changes.
    val onAnswerChangedIndexed = remember(onAnswerChanged, index) { { it: String ->
        onAnswerChanged(index, it)
    } }
    BasicTextField(
        value = answer,
        onValueChange = onAnswerChangedIndexed,
        modifier = Modifier
            .width(132.dp)
            .height(28.dp)
            .background(
                color = if (isEmpty) Color.Transparent else Color.White,
                shape = RoundedCornerShape(4.dp),
            )
            .border(
                width = 1.dp,
                color = if (isEmpty) M360Theme.colors.borderNeutralDefault else Color.Transparent,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        singleLine = true,
        cursorBrush = SolidColor(value = if (isEmpty) Color.White else Color.Black),
    )
    Spacer(modifier = Modifier.width(4.dp))
}
