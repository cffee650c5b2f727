/*
 * Gives each row holder its own Android lifecycle, so observers inside it are active only while
 * the row is attached. The holder starts in CREATED, moves to STARTED on attach, and goes back to
 * CREATED on detach or recycle, as driven by PageAdapter. Subclasses supply `bind` to load one
 * course element.
 */
package com.m360.android.player.page

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.util.Id

abstract class PageComponentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    final override val lifecycle: Lifecycle

    /**
     * Assigning `lifecycle` forces the lazy registry into existence, so the registry is already
     * CREATED before anyone can observe it.
     */
    init {
        lifecycle = lifecycleRegistry
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun onAttach() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onDetach() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun onRecycled() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    abstract fun bind(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        navigator: CourseElementNavigator?
    )

}
