package com.m360.android.player.page.questions.open

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.m360.android.attachments.NoOpAttachmentPicker
import com.m360.android.design.AttachmentView
import com.m360.android.design.compose.placeholder.LoadingView as PlaceholderLoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.R
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.android.player.page.PageComponentViewHolder
import com.m360.android.util.PresenterViewModel
import com.m360.android.util.startBinding
import com.m360.android.util.whenStarted
import com.m360.mobile.attachments.core.AttachmentPicker
import com.m360.mobile.attachments.core.entity.AttachmentFile
import com.m360.mobile.attachments.navigation.AttachmentPickerEvent
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.AttachmentUiModel
import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.page.questions.open.OpenQuestionPresenter
import com.m360.mobile.player.page.questions.open.OpenQuestionUiModel
import com.m360.mobile.util.Id
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class OpenQuestionViewHolder(
    private val composeView: ComposeView,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val presentationType: Course.PresentationType,
    private val isOffline: Boolean,
) : PageComponentViewHolder(composeView), KoinComponent, AttachmentView.Listener {

    /**
     * Both stay null until bind; callbacks arriving earlier do nothing.
     */
    private var navigator: CourseElementNavigator? = null
    private var presenter: OpenQuestionPresenter? = null
    /**
     * Denied and too-big results become one-off events for the content; only a picked file goes to
     * the presenter.
     */
    private val attachmentHandler: (AttachmentPicker.Result) -> Unit = { result ->
        when (result) {
            is AttachmentPicker.Result.Denied -> onPermissionDenied(result.permanently)
            is AttachmentPicker.Result.Picked -> onAttachmentPicked(result.attachmentFile)
            is AttachmentPicker.Result.FileTooBig -> showFileTooBigBanner(result.message)
        }
    }

    /**
     * Backed by Compose state so that setting an event recomposes the content; it is reset to null
     * once the content has consumed it.
     */
    private var attachmentPickerEvent: AttachmentPickerEvent? by mutableStateOf(null)

    init {
        // Dispose the composition only when the view tree's lifecycle is destroyed, so the content
        // is kept across window detach and reattach while the holder is recycled.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bind(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        navigator: CourseElementNavigator?,
    ) {
        this@OpenQuestionViewHolder.navigator = navigator
        val lifecycleOwner: LifecycleOwner = this
        // The presenter runs in the view model's scope and gets a picker that does nothing; picked
        // files reach it through attachmentHandler instead.
        val createPresenter: (CoroutineScope) -> OpenQuestionPresenter = { coroutineScope ->
            get<OpenQuestionPresenter> { parametersOf(coroutineScope, isOffline, NoOpAttachmentPicker()) }
        }
        // The SavedStateHandle is ignored; the presenter is restarted from the bind arguments
        // alone.
        val startPresenter: OpenQuestionPresenter.(SavedStateHandle) -> Unit = {
            start(courseId, courseElementId, courseElementType, courseElementMode, presentationType)
        }
        // One view model per course element, so the presenter survives rebinding
        val viewModel = lazy(LazyThreadSafetyMode.NONE) {
            // Owners that also hold saved state get a factory that uses it; any other owner gets a
            // stateless one.
            val savedStateRegistryOwner = viewModelStoreOwner as? SavedStateRegistryOwner
            val factory: ViewModelProvider.Factory = if (savedStateRegistryOwner != null) {
                PresenterViewModel.Factory(createPresenter, startPresenter, savedStateRegistryOwner)
            } else {
                PresenterViewModel.StatelessFactory(createPresenter, startPresenter)
            }
            // ViewModelProvider returns the raw class, so the presenter type is cast back here;
            // the key is the course element id, so any entry stored under it must hold an
            // OpenQuestionPresenter.
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStoreOwner, factory)
                .get(courseElementId.raw, PresenterViewModel::class.java) as PresenterViewModel<OpenQuestionPresenter>
        }
        startBinding(
            viewModel,
            lifecycleOwner,
            { uiModel.collect(::setUiModel) },
            { navigation.collect(::navigate) },
            emptyList(),
        )
        whenStarted(lifecycleOwner) { viewModel.value }
        // Reading the value builds or fetches the view model now, so the presenter callbacks work
        // right after bind and not only once the lifecycle starts.
        presenter = viewModel.value.presenter
    }

    private fun setUiModel(uiModel: OpenQuestionUiModel) {
        // Each new ui model replaces the whole composition.
        composeView.setContent {
            M360Theme(
                isInDarkMode = true,
            ) {
                when (uiModel) {
                    is OpenQuestionUiModel.Content -> ContentView(uiModel)
                    is OpenQuestionUiModel.Error -> ErrorView(uiModel)
                    OpenQuestionUiModel.Loading -> LoadingView()
                    OpenQuestionUiModel.Unavailable -> UnavailableView()
                }
            }
        }
    }

    @Composable
    private fun ContentView(uiModel: OpenQuestionUiModel.Content) {
        Content(
            uiModel = uiModel,
            onAttachmentPicked = attachmentHandler,
            onAnswerTextChanged = remember {
                { presenter?.onAnswerTextChanged(it) }
            },
            attachmentListener = this@OpenQuestionViewHolder,
            attachmentPickerEvent = attachmentPickerEvent,
            clearAttachmentPickerEvent = remember { { attachmentPickerEvent = null } },
            onSendAnswer = remember {
                { presenter?.onSendAnswer() }
            },
        )
    }

    @Composable
    private fun LoadingView() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            PlaceholderLoadingView()
        }
    }

    @Composable
    private fun ErrorView(uiModel: OpenQuestionUiModel.Error) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            with(uiModel.placeholderContent) {
                PlaceholderView(
                    title = title,
                    description = errorDescription,
                    iconResId = icon,
                    actionText = actionText,
                    action = remember(this) {
                        { action?.invoke() }
                    },
                )
            }
        }
    }

    @Composable
    private fun UnavailableView() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.open_ended_question_not_in_path),
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp,
                ),
                color = M360Theme.colors.error,
            )
        }
    }

    private fun onPermissionDenied(permanently: Boolean) {
        attachmentPickerEvent = AttachmentPickerEvent.PermissionDenied(permanently)
    }

    private fun onAttachmentPicked(attachment: AttachmentFile) {
        presenter?.onAttachmentPicked(attachment)
    }

    private fun showFileTooBigBanner(message: String) {
        attachmentPickerEvent = AttachmentPickerEvent.FileTooBig(message)
    }

    /**
     * Without a navigator the navigation is dropped.
     */
    private fun navigate(navigation: InCourseElementNavigation) = navigator?.navigate(navigation)

    override fun onRemoveClick(uiModel: AttachmentUiModel) {
        presenter?.onAttachmentRemove(uiModel)
    }

    override fun onRetryClick(uiModel: AttachmentUiModel) {
        presenter?.onAttachmentUploadRetry(uiModel)
    }

    companion object {
        fun create(
            viewModelStoreOwner: ViewModelStoreOwner,
            parent: ViewGroup,
            presentationType: Course.PresentationType,
            isOffline: Boolean,
        ) = OpenQuestionViewHolder(
            ComposeView(parent.context),
            viewModelStoreOwner,
            presentationType,
            isOffline,
        )
    }
}
