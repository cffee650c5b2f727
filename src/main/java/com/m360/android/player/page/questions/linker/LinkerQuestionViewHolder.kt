/*
 * Shows a linker question as a RecyclerView row backed by a presenter kept per course element.
 * bind gets and starts the presenter through bindPresenter, always with the Page presentation
 * type, and routes its ui models to setUiModel and its navigation to the navigator. setUiModel
 * draws loading, error or content: the item cards from LinkerView and, while editable, a submit
 * button. Link choices and submission go to the presenter the holder keeps.
 */
package com.m360.android.player.page.questions.linker

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.android.player.page.PageComponentViewHolder
import com.m360.android.player.page.components.SubmitButton
import com.m360.android.player.page.questions.choice.ErrorRow
import com.m360.android.player.page.questions.choice.LoadingRow
import com.m360.android.player.page.questions.choice.QuestionRow
import com.m360.android.player.page.bindPresenter
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.page.questions.linker.LinkerQuestionPresenter
import com.m360.mobile.player.page.questions.linker.LinkerQuestionUiModel
import com.m360.mobile.util.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/** A linker row: items to link with pairs and submit, then in place the correction. */
class LinkerQuestionViewHolder(
    private val composeView: ComposeView,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val isOffline: Boolean,
) : PageComponentViewHolder(composeView), KoinComponent {

    /**
     * Set on every bind. A choice or submit made before any bind finds it null and does nothing.
     */
    private var presenter: LinkerQuestionPresenter? = null

    init {
        // The composition survives the row detaching on scroll and is disposed when the view
        // tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bind(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        navigator: CourseElementNavigator?,
    ) {
        // Keyed by course element id, so rebinding the element gets the presenter already in the
        // owner's view model store.
        presenter = bindPresenter(
            viewModelStoreOwner,
            courseElementId,
            { get<LinkerQuestionPresenter> { parametersOf(it, isOffline) } },
            // The adapter gives linker rows no presentation type: they are on a page.
            { start(courseElementId, courseElementType, courseElementMode, Course.PresentationType.Page) },
            { uiModel.collect(::setUiModel) },
            { navigation.collect { navigator?.navigate(it) } },
        )
    }

    private fun setUiModel(uiModel: LinkerQuestionUiModel) = composeView.setContent {
        // Every new ui model replaces the whole row content.
        when (uiModel) {
            is LinkerQuestionUiModel.Content -> QuestionRow(uiModel.question) {
                // A choice is sent as the item with its chosen pair, or as the item with null to
                // unlink it.
                LinkerView(uiModel) { presenter?.onChoiceMade(it) }
                // Submit shows once at least one item is linked. For example, links with pairs
                // [null, B] show it and [null, null] hide it.
                if (uiModel.canEditAnswer) SubmitButton(uiModel.links.any { it.pair != null }) { presenter?.onSubmitAnswer() }
            }
            is LinkerQuestionUiModel.Error -> ErrorRow(uiModel.placeholderContent)
            // The loading row is also shown before the first ui model arrives.
            LinkerQuestionUiModel.Loading -> LoadingRow()
        }
    }

    companion object {
        fun create(
            viewModelStoreOwner: ViewModelStoreOwner,
            parent: ViewGroup,
            isOffline: Boolean,
        ) = LinkerQuestionViewHolder(ComposeView(parent.context), viewModelStoreOwner, isOffline)
    }
}
