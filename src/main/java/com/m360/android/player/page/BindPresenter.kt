package com.m360.android.player.page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.m360.android.util.PresenterViewModel
import com.m360.android.util.startBinding
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.util.Id
import kotlinx.coroutines.CoroutineScope

/**
 * The row's presenter, kept in a view model of [owner] per course element so that it survives
 * rebinding (created and started once); its ui model and navigation are collected while the row
 * is started.
 */
internal fun <P> PageComponentViewHolder.bindPresenter(
    owner: ViewModelStoreOwner,
    courseElementId: Id<CourseElement>,
    create: (CoroutineScope) -> P,
    start: P.(SavedStateHandle) -> Unit,
    bindUiModel: suspend P.() -> Unit,
    bindNavigation: suspend P.() -> Unit,
): P {
    val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(owner, PresenterViewModel.StatelessFactory(create, start))
            .get(courseElementId.raw, PresenterViewModel::class.java) as PresenterViewModel<P>
    }
    startBinding(viewModel, this, bindUiModel, bindNavigation, emptyList())
    return viewModel.value.presenter
}
