/*
 * Shows a multiple-choice question as a RecyclerView row backed by a presenter. bind gets or
 * creates the presenter for the course element through bindPresenter, which starts it and collects
 * its ui models into setUiModel and its navigation into the navigator. setUiModel redraws the
 * ComposeView with the shared choice row. Checkbox clicks and the submit button call the presenter
 * the holder keeps.
 */
package com.m360.android.player.page.questions.choice

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.android.player.page.PageComponentViewHolder
import com.m360.android.player.page.bindPresenter
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionPresenter
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionUiModel
import com.m360.mobile.util.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/** A multiple-choice row: one or several choices to tick and submit, then in place the correction. */
class ChoiceQuestionViewHolder(
    private val composeView: ComposeView,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val presentationType: Course.PresentationType,
    private val isOffline: Boolean,
) : PageComponentViewHolder(composeView), KoinComponent {

    /**
     * Null until the first bind. The click and submit lambdas read it when they fire, so they
     * reach the presenter of the latest bind.
     */
    private var presenter: ChoiceQuestionPresenter? = null

    init {
        // The composition is disposed only when the view tree's lifecycle is destroyed, not each
        // time the row detaches while scrolling.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bind(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        navigator: CourseElementNavigator?,
    ) {
        // Presenters are keyed by course element id in the owner's view model store, so rebinding
        // the same element reuses its presenter. The create lambda passes the scope and the
        // offline flag as Koin parameters.
        presenter = bindPresenter(
            viewModelStoreOwner,
            courseElementId,
            { get<ChoiceQuestionPresenter> { parametersOf(it, isOffline) } },
            { start(courseElementId, courseElementType, courseElementMode, presentationType) },
            { uiModel.collect(::setUiModel) },
            { navigation.collect { navigator?.navigate(it) } },
        )
    }

    /**
     * Each ui model from the presenter replaces the whole row content.
     */
    private fun setUiModel(uiModel: ChoiceQuestionUiModel) = composeView.setContent {
        // single = false draws checkboxes, and the default canSubmit shows submit once any choice
        // is selected. Passing null while the answer cannot be edited leaves the choices read-only
        // for the correction.
        ChoiceQuestionRow(uiModel, { presenter?.onSubmitAnswer() }) { content ->
            Choices(content.choices, single = false, if (content.canEditAnswer) { id -> presenter?.onChoiceClick(id) } else null)
        }
    }

    companion object {
        fun create(
            viewModelStoreOwner: ViewModelStoreOwner,
            parent: ViewGroup,
            presentationType: Course.PresentationType,
            isOffline: Boolean,
        ) = ChoiceQuestionViewHolder(ComposeView(parent.context), viewModelStoreOwner, presentationType, isOffline)
    }
}
