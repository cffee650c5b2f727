/*
 * Renders one fill-the-gaps question as a Compose row inside a view holder, driven by a presenter.
 * bind resolves the presenter through bindPresenter, starts it, and collects its UI model and
 * navigation flows. Each UI model replaces the view's content with a loading spinner, an error
 * placeholder, or the question followed by editable gaps or a read-only correction, chosen by
 * canEditAnswer. Both gap views split htmlText on the same markers, so text part i is followed by
 * gap i while i is below gapCount. Edits and submit go back to the presenter by gap index.
 */
package com.m360.android.player.page.questions.fillthegap

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.android.player.page.PageComponentViewHolder
import com.m360.android.player.page.bindPresenter
import com.m360.android.player.page.components.SubmitButton
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.FillTheGaps
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.page.questions.fillthegaps.FillTheGapsQuestionPresenter
import com.m360.mobile.player.page.questions.fillthegaps.FillTheGapsQuestionUiModel
import com.m360.mobile.util.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Composable
internal fun FillTheGapsView(
    uiModel: FillTheGaps,
    onAnswerChanged: (Int, String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Split the text around the numbered gap markers
    val regex = Regex("<u>[0-9]*</u>")
    // For "A<u>1</u>B<u>2</u>" the split gives ["A", "B", ""], three parts for two gaps. The
    // digits inside a marker are discarded, and "<u></u>" also counts as a marker.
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
                // Gaps are placed by position, not by marker number. Parts at or beyond gapCount
                // get no field after them, so the trailing part after the last marker stays plain.
                if (i < uiModel.gapCount) {
                    // answers is looked up by gap index, and a missing or null entry shows as an
                    // empty field.
                    GapEditText(answer = uiModel.answers[i].orEmpty(), onAnswerChanged = onAnswerChanged, index = i)
                }
            }
        }

        // Submit appears once at least one gap holds non-empty text, and stays hidden while every
        // answer is null or empty.
        val showSubmit = uiModel.answers.values.any { !it.isNullOrEmpty() }
        SubmitButton(showSubmit, onSubmit)
    }
}

@Composable
private fun GapTextPart(part: String) {
    // The HTML fragment is parsed and then flattened with toString, so its markup styling is
    // dropped and only the plain text is shown.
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
    // Emptiness drives the styling. An empty gap is transparent with a neutral border and a white
    // cursor, while a filled gap gets a white fill, no border and a black cursor.
    val isEmpty = answer.isEmpty()

    Spacer(modifier = Modifier.width(4.dp))
    // The wrapper is remembered per callback and index, so recompositions reuse it while it still
    // reports this gap's own index.
    val onAnswerChangedIndexed = remember(onAnswerChanged, index) { { it: String ->
        onAnswerChanged(index, it)
    } }
    // The field is controlled: it always displays answer. Typed text therefore stays visible only
    // once a new model carries it back in.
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

/** A fill-the-gaps row: the question with its gaps to fill, then, once submitted, its correction. */
class FillTheGapQuestionViewHolder(
    private val composeView: ComposeView,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val presentationType: Course.PresentationType,
    private val isOffline: Boolean,
) : PageComponentViewHolder(composeView), KoinComponent {

    /**
     * Stays null until bind runs, and the UI callbacks use safe calls, so events arriving before
     * binding are ignored.
     */
    private var presenter: FillTheGapsQuestionPresenter? = null

    init {
        // The composition is disposed only when the view tree's lifecycle is destroyed, not when
        // the view is detached during scrolling.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bind(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        navigator: CourseElementNavigator?,
    ) {
        // Passes a Koin factory built from it and isOffline, a start call with the element's id,
        // type, mode and presentation type, and two collectors. Navigation events are dropped when
        // navigator is null.
        presenter = bindPresenter(
            viewModelStoreOwner,
            courseElementId,
            { get<FillTheGapsQuestionPresenter> { parametersOf(it, isOffline) } },
            { start(courseElementId, courseElementType, courseElementMode, presentationType) },
            { uiModel.collect(::setUiModel) },
            { navigation.collect { navigator?.navigate(it) } },
        )
    }

    private fun setUiModel(uiModel: FillTheGapsQuestionUiModel) {
        // Every emitted model calls setContent again and rebuilds the whole composition.
        composeView.setContent {
            // Dark mode is forced, which is why the question text is drawn in white.
            M360Theme(isInDarkMode = true) {
                when (uiModel) {
                    is FillTheGapsQuestionUiModel.Content -> Column(Modifier.padding(top = 16.dp)) {
                        Text(uiModel.question, Modifier.padding(horizontal = 16.dp), Color.White, style = M360Theme.typography.smallTitle)
                        uiModel.questionDescriptionAndMedia?.let { Text(it, Modifier.padding(horizontal = 16.dp), Color.White) }
                        if (uiModel.canEditAnswer) {
                            FillTheGapsView(
                                uiModel.fillTheGaps,
                                onAnswerChanged = { index, answer -> presenter?.onAnswerChanged(index, answer) },
                                onSubmit = { presenter?.onSubmitAnswer() },
                            )
                        } else {
                            FillTheGapsCorrection(uiModel.fillTheGaps)
                        }
                    }
                    is FillTheGapsQuestionUiModel.Error -> with(uiModel.placeholderContent) {
                        // When action is null, clicking the placeholder's action does nothing.
                        PlaceholderView(title, errorDescription, icon, actionText, { action?.invoke() })
                    }
                    FillTheGapsQuestionUiModel.Loading -> Box(Modifier.fillMaxWidth(), Alignment.Center) { LoadingView() }
                }
            }
        }
    }

    companion object {
        /**
         * The ComposeView only borrows the parent's context; it is not added to the parent here.
         */
        fun create(
            viewModelStoreOwner: ViewModelStoreOwner,
            parent: ViewGroup,
            presentationType: Course.PresentationType,
            isOffline: Boolean,
        ) = FillTheGapQuestionViewHolder(ComposeView(parent.context), viewModelStoreOwner, presentationType, isOffline)
    }
}

/** The text, read-only, with each gap's answer in place marked right or wrong. */
@Composable
private fun FillTheGapsCorrection(uiModel: FillTheGaps) {
    // This is the same split as the editable view, so part and gap indexes line up with those the
    // answers were entered under.
    val parts = Regex("<u>[0-9]*</u>").split(uiModel.htmlText)
    val text = buildAnnotatedString {
        parts.forEachIndexed { i, part ->
            append(HtmlCompat.fromHtml(part, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            if (i < uiModel.gapCount) {
                // A missing or null entry in isRight is treated as wrong.
                val isRight = uiModel.isRight[i] == true
                withStyle(SpanStyle(color = if (isRight) Color(0xFF4CAF50) else M360Theme.colors.error)) {
                    // A right answer "Paris" renders as " Paris ✓ ", and an empty wrong one as "
                    // ✗ ". The surrounding spaces keep it apart from the neighbouring text.
                    append(" ${uiModel.answers[i].orEmpty()} ${if (isRight) "✓" else "✗"} ")
                }
            }
        }
    }
    // The neutral color applies to the plain parts, while the gap spans keep their own green or
    // error color.
    Text(text, Modifier.padding(16.dp), M360Theme.colors.borderNeutralDefault)
}
