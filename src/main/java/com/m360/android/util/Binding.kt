package com.m360.android.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.withStarted
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

private val bindings = WeakHashMap<LifecycleOwner, Job>()

/**
 * Collects the presenter's ui model, navigation and any other flows while [lifecycleOwner] is
 * started. A new binding of the same owner (a recycled row) cancels the previous one.
 */
fun <P> startBinding(
    viewModel: Lazy<PresenterViewModel<P>>,
    lifecycleOwner: LifecycleOwner,
    bindUiModel: suspend P.() -> Unit,
    bindNavigation: suspend P.() -> Unit,
    others: List<suspend P.() -> Unit>,
) {
    bindings.remove(lifecycleOwner)?.cancel()
    bindings[lifecycleOwner] = lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val presenter = viewModel.value.presenter
            (listOf(bindUiModel, bindNavigation) + others).forEach { launch { presenter.it() } }
        }
    }
}

/** Runs [block] once [lifecycleOwner] is at least started. */
fun whenStarted(lifecycleOwner: LifecycleOwner, block: () -> Unit) {
    lifecycleOwner.lifecycleScope.launch { lifecycleOwner.withStarted(block) }
}

/**
 * The presenter of a composable screen, kept in a view model: created from the Koin scope with the
 * view model's coroutine scope, started once, and its [bindings] collected while started.
 */
@Composable
inline fun <reified P : Any> presenterInViewModel(
    noinline create: Scope.(kotlinx.coroutines.CoroutineScope) -> P,
    noinline start: P.() -> Unit,
    bindings: List<suspend P.() -> Unit>,
): P {
    val koinScope = currentKoinScope()
    val presenter = viewModel(key = P::class.java.name) {
        PresenterViewModel({ koinScope.create(it) }, { _: SavedStateHandle -> start() }, SavedStateHandle())
    }.presenter
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(presenter) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            coroutineScope { bindings.forEach { launch { presenter.it() } } }
        }
    }
    return presenter
}
