/*
 * Turns a list of page components into RecyclerView rows, one row per section title or question,
 * with each row's view type picked from the component's class and question type. Assigning
 * `components` redraws the whole list. The view type then chooses which holder factory
 * `onCreateViewHolder` calls, and `onBindViewHolder` passes the same component's data into that
 * holder. Every question holder shares the adapter's ViewModelStoreOwner, presentation type and
 * offline flag. Attach, detach and recycle events go to holders that are PageComponentViewHolder,
 * so their lifecycle follows the row on screen.
 */
package com.m360.android.player.page

import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.m360.android.player.page.components.sectionTitle.SectionTitleViewHolder
import com.m360.android.player.page.questions.choice.ChoiceQuestionViewHolder
import com.m360.android.player.page.questions.fillthegap.FillTheGapQuestionViewHolder
import com.m360.android.player.page.questions.linker.LinkerQuestionViewHolder
import com.m360.android.player.page.questions.open.OpenQuestionViewHolder
import com.m360.android.player.page.questions.order.OrderQuestionViewHolder
import com.m360.android.player.page.questions.truefalse.TrueFalseQuestionViewHolder
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement.QuestionType.FILL_THE_GAPS
import com.m360.mobile.course.core.entity.CourseElement.QuestionType.LINKER
import com.m360.mobile.course.core.entity.CourseElement.QuestionType.MULTIPLE_CHOICES
import com.m360.mobile.course.core.entity.CourseElement.QuestionType.OPEN
import com.m360.mobile.course.core.entity.CourseElement.QuestionType.ORDER
import com.m360.mobile.course.core.entity.CourseElement.QuestionType.TRUE_FALSE
import kotlin.properties.Delegates

/**
 * These three values are fixed for the adapter's life and handed to each question holder it
 * creates, so a change needs a new adapter.
 */
class PageAdapter(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val presentationType: Course.PresentationType,
    private val isOffline: Boolean,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Every assignment, even of an equal list, runs `notifyDataSetChanged` and rebinds all rows.
     * Changing a held list in place sends no notification.
     */
    var components: List<PageComponent> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = components.size

    /**
     * Example: for components [SectionTitle, Question of type ORDER], position 0 gives 0 and
     * position 1 gives ORDER_QUESTION_CELL, which is 4.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = components[position]) {
            is PageComponent.SectionTitle -> SECTION_TITLE_CELL
            is PageComponent.Question -> getQuestionViewType(item)
        }

    /**
     * Only six question types map to a cell. Any other type throws NotImplementedError here,
     * before a holder is created.
     */
    private fun getQuestionViewType(item: PageComponent.Question): Int =
        when (item.questionType) {
            FILL_THE_GAPS -> FILL_THE_GAP_QUESTION_CELL
            LINKER -> LINKER_QUESTION_CELL
            MULTIPLE_CHOICES -> CHOICE_QUESTION_CELL
            ORDER -> ORDER_QUESTION_CELL
            TRUE_FALSE -> TRUE_FALSE_QUESTION_CELL
            OPEN -> OPEN_QUESTION_CELL
            else -> throw NotImplementedError("Question type ${item.questionType} is not supported in page adapter")
        }

    /**
     * `viewType` must be one of the companion constants produced by `getItemViewType`. Any other
     * value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {

            SECTION_TITLE_CELL -> SectionTitleViewHolder(parent)

            CHOICE_QUESTION_CELL -> ChoiceQuestionViewHolder.create(
                viewModelStoreOwner = viewModelStoreOwner,
                parent = parent,
                presentationType = presentationType,
                isOffline = isOffline
            )

            OPEN_QUESTION_CELL -> OpenQuestionViewHolder.create(
                viewModelStoreOwner = viewModelStoreOwner,
                parent = parent,
                presentationType = presentationType,
                isOffline = isOffline
            )

            FILL_THE_GAP_QUESTION_CELL -> FillTheGapQuestionViewHolder.create(
                viewModelStoreOwner = viewModelStoreOwner,
                parent = parent,
                presentationType = presentationType,
                isOffline = isOffline
            )

            // The linker factory is the one call that takes no `presentationType`.
            LINKER_QUESTION_CELL -> LinkerQuestionViewHolder.create(
                viewModelStoreOwner = viewModelStoreOwner,
                parent = parent,
                isOffline = isOffline
            )

            ORDER_QUESTION_CELL -> OrderQuestionViewHolder.create(
                viewModelStoreOwner = viewModelStoreOwner,
                parent = parent,
                presentationType = presentationType,
                isOffline = isOffline
            )

            TRUE_FALSE_QUESTION_CELL -> TrueFalseQuestionViewHolder.create(
                viewModelStoreOwner = viewModelStoreOwner,
                parent = parent,
                presentationType = presentationType,
                isOffline = isOffline
            )

            else -> throw IllegalArgumentException("View type")
        }

    /**
     * The safe cast skips holders that are not PageComponentViewHolder. Those that are go back to
     * CREATED.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? PageComponentViewHolder)?.onRecycled()
    }

    /**
     * Moves a lifecycle-aware holder to STARTED while its row is on screen. Detaching returns it
     * to CREATED.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? PageComponentViewHolder)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? PageComponentViewHolder)?.onDetach()
    }

    /**
     * A holder of the wrong class is left unbound because of the safe casts. Question rows pass
     * ids, type, mode and navigator, but not the question type, which only chose the holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val component = components[position]) {
            is PageComponent.SectionTitle -> {
                (holder as? SectionTitleViewHolder)?.bind(component.uiModel)
            }

            is PageComponent.Question -> {
                (holder as? PageComponentViewHolder)?.bind(
                    courseId = component.courseId,
                    courseElementId = component.courseElementId,
                    courseElementType = component.courseElementType,
                    courseElementMode = component.courseElementMode,
                    navigator = component.navigator,
                )
            }
        }
    }

    /**
     * These values must stay distinct, because RecyclerView pools holders by view type.
     */
    companion object {
        const val SECTION_TITLE_CELL = 0
        const val CHOICE_QUESTION_CELL = 1
        const val FILL_THE_GAP_QUESTION_CELL = 2
        const val LINKER_QUESTION_CELL = 3
        const val ORDER_QUESTION_CELL = 4
        const val TRUE_FALSE_QUESTION_CELL = 5
        const val OPEN_QUESTION_CELL = 6
    }
}
