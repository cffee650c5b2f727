/*
 * Shows one open-ended question of a course page as a view holder whose Compose content is rebuilt
 * from the presenter's UI model. Binding gets a presenter through a view model keyed by the course
 * element id. The presenter's UI model stream is fed into setContent, and its navigation stream
 * into the navigator. Text edits, attachment picks, removals, retries and submits are passed back
 * to the presenter. A permission denial or an oversized file is kept in a Compose state field, and
 * while that field is set it replaces the answer form until the user dismisses it.
 */
package com.m360.android.player.page.questions.open

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.m360.android.attachments.NoOpAttachmentPicker
import com.m360.android.attachments.composeAttachmentPicker
import com.m360.android.design.AttachmentView
import com.m360.android.design.ComposeAttachmentView
import com.m360.android.design.compose.AnimatedBanner
import com.m360.android.design.compose.BannerStyle
import com.m360.android.design.compose.ExtendedBanner
import com.m360.android.design.compose.M360Button
import com.m360.android.design.compose.placeholder.LoadingView as PlaceholderLoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.R
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.android.player.page.PageComponentViewHolder
import com.m360.android.user.ui.image.UserPortraitView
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

/**
 * Hosts the question in a ComposeView. presentationType is passed to the presenter's start call,
 * and isOffline is passed to the presenter's creation.
 */
class OpenQuestionViewHolder(
    private val composeView: ComposeView,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val presentationType: Course.PresentationType,
    private val isOffline: Boolean,
) : PageComponentViewHolder(composeView), KoinComponent, AttachmentView.Listener {

    /**
     * Null until bind. While it is null, navigation events are dropped because navigate uses a
     * safe call.
     */
    private var navigator: CourseElementNavigator? = null
    /**
     * Set at the end of bind. Every UI callback calls it with a safe call, so input that arrives
     * before binding is ignored.
     */
    private var presenter: OpenQuestionPresenter? = null
    /**
     * Routes each picker outcome to one of three handlers. Only Picked reaches the presenter,
     * while Denied and FileTooBig become an attachmentPickerEvent. Because it is a field, every
     * recomposition receives the same instance.
     */
    private val attachmentHandler: (AttachmentPicker.Result) -> Unit = { result ->
        when (result) {
            is AttachmentPicker.Result.Denied -> onPermissionDenied(result.permanently)
            is AttachmentPicker.Result.Picked -> onAttachmentPicked(result.attachmentFile)
            is AttachmentPicker.Result.FileTooBig -> showFileTooBigBanner(result.message)
        }
    }

    /**
     * Backed by Compose state, so assigning it recomposes ContentView without a new UI model.
     * While it is non-null, Content shows only the error view, and onErrorDismiss sets it back to
     * null.
     */
    private var attachmentPickerEvent: AttachmentPickerEvent? by mutableStateOf(null)

    init {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle rather
        // than to the view being detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * The navigator is stored before the view model is created and collected, so navigation
     * emitted during binding can reach it.
     */
    override fun bind(
        courseId: Id<Course>,
        courseElementId: Id<CourseElement>,
        courseElementType: CourseElement.Type,
        courseElementMode: CourseElementContract.Mode,
        navigator: CourseElementNavigator?,
    ) {
        this.navigator = navigator
        // Resolves the presenter from Koin with the view model's scope, the offline flag and a
        // no-op picker. Real picking is done by the composable picker in AttachmentsButtons.
        val createPresenter: (CoroutineScope) -> OpenQuestionPresenter = { coroutineScope ->
            get<OpenQuestionPresenter> { parametersOf(coroutineScope, isOffline, NoOpAttachmentPicker()) }
        }
        // Runs with the presenter as receiver. The SavedStateHandle argument is not used by this
        // start call.
        val startPresenter: OpenQuestionPresenter.(SavedStateHandle) -> Unit = {
            start(courseId, courseElementId, courseElementType, courseElementMode, presentationType)
        }
        // One view model per course element, so the presenter survives rebinding
        val viewModel = lazy(LazyThreadSafetyMode.NONE) {
            // Picks the saved-state factory only when the owner also provides a saved-state
            // registry; otherwise it uses the stateless factory.
            val savedStateRegistryOwner = viewModelStoreOwner as? SavedStateRegistryOwner
            val factory: ViewModelProvider.Factory = if (savedStateRegistryOwner != null) {
                PresenterViewModel.Factory(createPresenter, startPresenter, savedStateRegistryOwner)
            } else {
                PresenterViewModel.StatelessFactory(createPresenter, startPresenter)
            }
            // The key is the raw element id, so rebinding to the same element from the same owner
            // returns the existing view model and presenter. The cast is unchecked because
            // ViewModelProvider.get only knows the raw class.
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStoreOwner, factory)
                .get(courseElementId.raw, PresenterViewModel::class.java) as PresenterViewModel<OpenQuestionPresenter>
        }
        // The two lambdas forward each UI model to setUiModel and each navigation event to
        // navigate. The last argument is an empty list.
        startBinding(
            viewModel,
            this,
            { uiModel.collect(::setUiModel) },
            { navigation.collect(::navigate) },
            emptyList(),
        )
        whenStarted(this) { viewModel.value }
        // Reading value creates the lazy view model if nothing has yet. The presenter is cached
        // here so the Compose callbacks can reach it.
        presenter = viewModel.value.presenter
    }

    /**
     * Calls setContent on every emission, replacing the whole content lambda. The theme is always
     * forced to dark mode.
     */
    private fun setUiModel(uiModel: OpenQuestionUiModel) {
        composeView.setContent {
            M360Theme(
                isInDarkMode = true,
            ) {
                // Covers all four UI model cases. Loading and Unavailable are objects, so they are
                // matched by equality rather than by type.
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
        // The remembered lambdas read the presenter field when they are invoked rather than
        // capturing it. As a result, they always call whichever presenter the latest bind stored.
        Content(
            content = uiModel,
            onAttachmentResult = attachmentHandler,
            onAnswerChanged = remember {
                { presenter?.onAnswerTextChanged(it) }
            },
            listener = this@OpenQuestionViewHolder,
            event = attachmentPickerEvent,
            onErrorDismiss = remember { { attachmentPickerEvent = null } },
            onSubmit = remember {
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
            // The action lambda is remembered per placeholder content object, so a new error model
            // produces a new lambda. When action is null, a tap does nothing.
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
            // Shown in place of the form, with a start and end inset of 16dp and a top inset of
            // 24dp, in the theme's error colour.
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

    /**
     * A permanent denial later switches the placeholder to a settings shortcut.
     */
    private fun onPermissionDenied(permanently: Boolean) {
        attachmentPickerEvent = AttachmentPickerEvent.PermissionDenied(permanently)
    }

    private fun onAttachmentPicked(attachment: AttachmentFile) {
        // The picked file is handed to the presenter, which owns the attachment list shown through
        // the UI model.
        presenter?.onAttachmentPicked(attachment)
    }

    private fun showFileTooBigBanner(message: String) {
        // Setting the event hides the form and shows the banner with the picker's message.
        attachmentPickerEvent = AttachmentPickerEvent.FileTooBig(message)
    }

    /**
     * Returns null and does nothing when no navigator was given to bind.
     */
    private fun navigate(navigation: InCourseElementNavigation) = navigator?.navigate(navigation)

    /**
     * Called by ComposeAttachmentView through the listener passed in Content.
     */
    override fun onRemoveClick(uiModel: AttachmentUiModel) {
        presenter?.onAttachmentRemove(uiModel)
    }

    /**
     * Forwards the attachment's model so the presenter can retry its upload.
     */
    override fun onRetryClick(uiModel: AttachmentUiModel) {
        presenter?.onAttachmentUploadRetry(uiModel)
    }

    companion object {
        /**
         * Builds the ComposeView from the parent's context without adding it to the parent.
         */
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

/**
 * Draws the answer form from the content model. For example, with text input enabled and file
 * upload disabled, it shows the portrait and text row followed by the submit button, with no
 * divider and no attachment controls.
 */
@Composable
fun Content(
    content: OpenQuestionUiModel.Content,
    onAttachmentResult: (AttachmentPicker.Result) -> Unit,
    onAnswerChanged: (String) -> Unit,
    listener: AttachmentView.Listener,
    event: AttachmentPickerEvent?,
    onErrorDismiss: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // A pending picker event replaces the entire form, including the submit button, until
        // onErrorDismiss clears it.
        if (event != null) {
            AttachmentsErrors(event, onErrorDismiss)
        } else {
            if (content.isTextInputEnabled) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    UserPortraitView(
                        image = content.authorImage,
                        description = "Author's image",
                        modifier = Modifier
                            .size(40.dp)
                            .border(2.dp, Color.White, CircleShape)
                    )
                    // A null answer is shown as an empty field. canEditAnswer locks the field
                    // without hiding it.
                    EditText(content.answerText.orEmpty(), onAnswerChanged, content.canEditAnswer)
                }
            }
            // The divider only separates the two sections when both of them are shown.
            if (content.isTextInputEnabled && content.isFileUploadEnabled) {
                Divider(
                    modifier = Modifier.padding(vertical = 32.dp),
                    color = M360Theme.colors.backgroundSurfacePlayer
                )
            }
            if (content.isFileUploadEnabled) {
                // canEditAnswer disables the three picker buttons, but the existing attachments
                // stay listed.
                AttachmentsButtons(onAttachmentResult, content.canEditAnswer)
                Attachments(content.answerAttachments, listener)
            }
            // Always composed, so showing or hiding the button is animated rather than abrupt.
            SubmitButton(content.isSendAnswerEnabled, onSubmit)
        }
    }
}

@Composable
private fun RowScope.EditText(text: String, onValueChange: (String) -> Unit, enabled: Boolean) {
    // The field's weight of 1 fills the row after the 40dp portrait and the 8dp gap. All indicator
    // lines are transparent, so only the text and cursor show.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier.weight(1f),
        enabled = enabled,
        placeholder = { Text("Your answer") },
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = Color.Transparent,
            cursorColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

@Composable
private fun AttachmentsButtons(onAttachmentResult: (AttachmentPicker.Result) -> Unit, enabled: Boolean) {
    // The picker needs a host activity; without one no buttons are shown
    val activity = LocalActivity.current ?: return
    // Each button passes the same result handler again, so every pick, denial or size error
    // reaches attachmentHandler.
    val attachmentPicker = composeAttachmentPicker(activity, onAttachmentResult)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.Top,
    ) {
        AttachmentIcon(
            drawableRes = R.drawable.ic_attachment_photo,
            onClick = {
                attachmentPicker.takePhoto(onAttachmentResult)
            },
            contentDescription = "Add Picture",
            enabled = enabled
        )
        AttachmentIcon(
            drawableRes = R.drawable.ic_attachment_video,
            onClick = { attachmentPicker.recordVideo(onAttachmentResult) },
            contentDescription = "Add Video",
            enabled = enabled
        )
        AttachmentIcon(
            drawableRes = R.drawable.ic_attachment_file,
            onClick = { attachmentPicker.pickFile(onAttachmentResult) },
            contentDescription = "Add File",
            enabled = enabled
        )
    }
}

@Composable
private fun AttachmentIcon(
    @DrawableRes drawableRes: Int,
    onClick: () -> Unit,
    contentDescription: String,
    enabled: Boolean
) {
    // When enabled is false, the icon is still drawn but taps are ignored.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(
                color = M360Theme.colors.backgroundSurfacePlayer,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = contentDescription
        )
    }
}

@Composable
private fun Attachments(attachments: List<AttachmentUiModel>, listener: AttachmentView.Listener) {
    // A 32dp spacer goes before every attachment, including the first. An empty list draws nothing
    // at all.
    attachments.forEach {
        Spacer(modifier = Modifier.height(32.dp))
        ComposeAttachmentView(
            it, listener,
            modifier = Modifier
                .height(66.dp)
                .fillMaxWidth()
                .background(Color.White),
        )
    }
}

@Composable
private fun FileTooBigBanner(fileTooBig: AttachmentPickerEvent.FileTooBig?, onClose: () -> Unit) {
    // Always visible here, because AttachmentsErrors only passes a non-null event.
    AnimatedBanner(visible = fileTooBig != null) {
        ExtendedBanner(
            message = fileTooBig?.message,
            close = onClose,
            style = BannerStyle.error(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

@Composable
private fun PermissionDeniedView(permanentlyDenied: Boolean, onAction: () -> Unit) {
    val context = LocalContext.current
    // For a temporary denial, the description is empty and the action reads Retry. For a permanent
    // denial, it explains the problem and offers Settings.
    PlaceholderView(
        image = R.drawable.ic_placeholder_permission_error,
        title = stringResource(R.string.attachment_permission_error_title),
        description = if (permanentlyDenied) {
            stringResource(R.string.attachment_permission_error_description)
        } else {
            ""
        },
        modifier = Modifier.height(350.dp),
        actionText = if (permanentlyDenied) {
            stringResource(R.string.action_settings)
        } else {
            stringResource(R.string.retry)
        },
        onAction = {
            if (permanentlyDenied) {
                // Opens settings first, then runs onAction either way, which clears the event and
                // brings the form back.
                routeToSettings(context)
            }
            onAction()
        },
    )
}

// Opens the system settings page of this app so the user can grant the permission
private fun routeToSettings(context: Context) {
    val packageUri = Uri.fromParts("package", context.packageName, null)
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
    // The new-task flag lets startActivity work when the composition's context is not itself an
    // Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The app-details screen is addressed by a package URI built from this app's own package name.
    context.startActivity(intent)
}

@Composable
private fun AttachmentsErrors(event: AttachmentPickerEvent?, onClose: () -> Unit) {
    // The null branch draws nothing. Content only calls this when an event is present.
    when (event) {
        is AttachmentPickerEvent.FileTooBig -> FileTooBigBanner(event, onClose)
        is AttachmentPickerEvent.PermissionDenied -> PermissionDeniedView(event.permanentlyDenied, onClose)
        null -> {}
    }
}

@Composable
private fun ColumnScope.SubmitButton(visible: Boolean, onClick: () -> Unit) {
    // Because of the ColumnScope receiver, this is the column overload of AnimatedVisibility. The
    // explicit fades replace its default enter and exit transitions. The spacer lives inside the
    // animated block, so the 32dp gap disappears together with the button.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            M360Button(
                onClick = onClick,
                text = stringResource(R.string.submit),
                backgroundColor = Color.Black,
                textColor = Color.White
            )
        }
    }
}
