/*
 * Wraps a presenter in an androidx view model so that it outlives the views or composables bound
 * to it. Two factories let a view model provider build it, one with a saved state handle and one
 * without.
 */
package com.m360.android.util

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a presenter alive across configuration changes and rebinding: the presenter is created in
 * the view model's scope and started once, when the view model is created.
 */
class PresenterViewModel<P>(
    createPresenter: (CoroutineScope) -> P,
    startPresenter: P.(SavedStateHandle) -> Unit,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The presenter is built in the constructor with viewModelScope, so its coroutines are
     * cancelled when the view model is cleared. Start runs right after creation, once per view
     * model.
     */
    val presenter: P = createPresenter(viewModelScope).also { it.startPresenter(savedStateHandle) }

    /**
     * Takes its SavedStateHandle from the owner's saved state registry, so the presenter can read
     * state that was restored for that owner.
     */
    class Factory<P>(
        private val createPresenter: (CoroutineScope) -> P,
        private val startPresenter: P.(SavedStateHandle) -> Unit,
        owner: SavedStateRegistryOwner,
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        /**
         * The cast holds only when the provider asks for a PresenterViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            PresenterViewModel(createPresenter, startPresenter, handle) as T
    }

    /**
     * Gives the presenter a new, empty handle, so no saved state reaches it.
     */
    class StatelessFactory<P>(
        private val createPresenter: (CoroutineScope) -> P,
        private val startPresenter: P.(SavedStateHandle) -> Unit,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresenterViewModel(createPresenter, startPresenter, SavedStateHandle()) as T
    }
}
