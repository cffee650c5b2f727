/*
 * Builds a scrollable Compose debug screen from one DebugUiModel, split into collapsible sections
 * for API environment, token login, deep links, app config, features and actions. The composables
 * hold no business state: each edit or tap goes back out through a callback parameter, so the
 * screen changes only when the caller supplies a new DebugUiModel. The only local state is a
 * remembered hidden flag per section, plus one per config group, so collapse choices last across
 * recompositions but not after the screen leaves composition. Config rows pick both their click
 * behaviour and their value widget from the subclass of their ConfigParameter, then share one
 * layout composable.
 */
package com.m360.android.debug.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.M360Button
import com.m360.android.design.compose.M360ButtonStyle
import com.m360.android.design.compose.M360TopBar
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.config.core.BooleanConfigParameter
import com.m360.mobile.config.core.ConfigParameter
import com.m360.mobile.config.core.IntConfigParameter
import com.m360.mobile.config.core.StringConfigParameter
import com.m360.mobile.debug.ui.model.ConfigUiModel
import com.m360.mobile.debug.ui.model.DebugAction
import com.m360.mobile.debug.ui.model.DebugUiModel
import com.m360.mobile.debug.ui.model.DeepLinkUiModel
import com.m360.mobile.debug.ui.model.LoginWithTokenUiModel
import com.m360.mobile.platform.core.entity.Features
import com.m360.mobile.util.network.ApiEnvironment

/**
 * Stateless root of the screen: each section gets only its slice of the state and its callbacks,
 * and the sections are laid out top to bottom in the order they are called below.
 */
@Composable
internal fun DebugView(
    state: DebugUiModel,
    onApiEnvironmentSelected: (ApiEnvironment) -> Unit,
    onApiContainerPortChange: (Int) -> Unit,
    onApiMoocContainerPortChange: (Int) -> Unit,
    onLoginTokenChange: (String) -> Unit,
    onLoginWithToken: () -> Unit,
    onDeepLinkChange: (String) -> Unit,
    onDeepLinkValidation: () -> Unit,
    onDeepLinkOpen: () -> Unit,
    onConfigValueChanged: (ConfigParameter<*>, Any?) -> Unit,
    onActionTriggered: (DebugAction) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            M360TopBar(
                title = "Debug tools",
                onBackPressed = onBack,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // Because verticalScroll comes before both paddings, the scaffold insets and the 16 dp
        // margin sit inside the scrolling content and scroll away with it instead of staying
        // fixed.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ApiEnvironmentView(
                model = state.apiEnvironment,
                onApiEnvironmentSelected = onApiEnvironmentSelected,
                onApiContainerPortChange = onApiContainerPortChange,
                onApiMoocContainerPortChange = onApiMoocContainerPortChange,
            )
            LoginWithTokenView(
                model = state.loginWithToken,
                onTokenChange = onLoginTokenChange,
                onLogin = onLoginWithToken,
            )
            DeepLinkView(
                model = state.deeplink,
                onUrlChange = onDeepLinkChange,
                onValidate = onDeepLinkValidation,
                onOpen = onDeepLinkOpen,
            )
            ConfigsView(
                list = state.configs,
                onConfigValueChanged = onConfigValueChanged,
            )
            // Receives a nullable Features; FeaturesView draws nothing at all when it is null.
            FeaturesView(state.features)
            ActionsView(
                list = state.actions,
                onAction = onActionTriggered,
            )
        }
    }
}

@Composable
private fun FeaturesView(
    features: Features?,
    modifier: Modifier = Modifier,
) {
    // This return comes before remember, so the hidden flag is not kept while features is null;
    // once features is non-null again, the section starts expanded.
    if(features == null) return
    var hidden by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hideableContentIcon(hidden) + " Features",
            modifier = Modifier.clickable { hidden = hidden.not() },
            style = M360Theme.typography.mediumTitle,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Turns the toString of features into one "key: value" line per entry; for a string such
        // as "Features(a=true, b=false)", the steps give "a=true, b=false)", then "a=true,
        // b=false", then "a: true\nb: false". A value that itself contains ", " or "=" is split or
        // rewritten in the same way. The text is computed even while the section is collapsed.
        val text = features.toString()
            .replace("Features(", "")
            .dropLast(1)
            .replace(", ", "\n")
            .replace("=", ": ")
        if (!hidden) {
            Text(text)
        }
    }
}

@Composable
private fun LoginWithTokenView(
    model: LoginWithTokenUiModel,
    onTokenChange: (String) -> Unit,
    onLogin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every section starts expanded, and tapping its title toggles this flag.
    var hidden by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hideableContentIcon(hidden) + " Login with token",
            modifier = Modifier.clickable { hidden = hidden.not() },
            style = M360Theme.typography.mediumTitle,
        )
        if (!hidden) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is disabled while a login is in progress. Pressing Go on the keyboard
                // calls onLogin, just like the Login button.
                TextField(
                    value = model.token,
                    onValueChange = onTokenChange,
                    modifier = Modifier.weight(1f),
                    enabled = model.isInProgress.not(),
                    label = { Text("Token") },
                    isError = model.isError,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrect = false,
                        keyboardType = KeyboardType.Text,
                        imeAction =  ImeAction.Go,
                    ),
                    keyboardActions = KeyboardActions(
                        onGo = { onLogin() }
                    ),
                    singleLine = true,
                )
                // During a request the button is swapped for a spinner; together with the disabled
                // field, no control is left that can submit again until isInProgress clears.
                if (model.isInProgress) {
                    LoadingView(modifier = Modifier.padding(horizontal = 16.dp))
                } else {
                    M360Button(
                        onClick = onLogin,
                        text = "Login",
                        style = M360ButtonStyle.Primary,
                        modifier = Modifier.padding(start = 16.dp),
                        enabled = model.isEnabled,
                    )
                }
            }
        }
    }
}

@Composable
private fun DeepLinkView(
    model: DeepLinkUiModel,
    onUrlChange: (String) -> Unit,
    onValidate: () -> Unit,
    onOpen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var hidden by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hideableContentIcon(hidden) + " Deep link",
            modifier = Modifier.clickable { hidden = hidden.not() },
            style = M360Theme.typography.mediumTitle,
        )
        if (!hidden) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uri keyboard type for link entry; the keyboard Go action validates the link, as
                // the Validate button does, and does not open it.
                TextField(
                    value = model.url,
                    onValueChange = onUrlChange,
                    modifier = Modifier.weight(1f),
                    enabled = model.isInProgress.not(),
                    label = { Text("Url") },
                    isError = model.isError,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrect = false,
                        keyboardType = KeyboardType.Uri,
                        imeAction =  ImeAction.Go,
                    ),
                    keyboardActions = KeyboardActions(
                        onGo = { onValidate() }
                    ),
                    singleLine = true,
                )
                if (model.isInProgress) {
                    LoadingView(modifier = Modifier.padding(horizontal = 16.dp))
                } else {
                    M360Button(
                        onClick = onValidate,
                        text = "Validate",
                        style = M360ButtonStyle.Primary,
                        modifier = Modifier.padding(start = 16.dp),
                        enabled = model.isValidateEnabled,
                    )
                }
            }
        }
        // Sits outside the hidden check, so a validation result stays on screen even when the deep
        // link section is collapsed.
        DeepLinkResultView(
            model = model,
            onOpened = onOpen,
        )
    }
}

@Composable
private fun DeepLinkResultView(
    model: DeepLinkUiModel,
    onOpened: () -> Unit,
) {
    // Visibility follows whether result is null, so the row animates in when a result arrives and
    // animates out when it is cleared.
    AnimatedVisibility(
        visible = model.result != null,
    ) {
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = model.result ?: "",
                modifier = Modifier.weight(1f),
                style = M360Theme.typography.mediumCaptionRegular,
            )
            // Whether the Open button appears is decided entirely by the model; when shown, it is
            // always enabled.
            if (model.isOpenButtonVisible) {
                M360Button(
                    onClick = onOpened,
                    text = "Open",
                    style = M360ButtonStyle.Primary,
                    modifier = Modifier.padding(start = 16.dp),
                    enabled = true,
                )
            }
        }
    }
}

/**
 * Shows config entries grouped under collapsible group headers inside a collapsible "App config"
 * section; value changes go out through onConfigValueChanged with the parameter and its proposed
 * new value.
 */
@Composable
internal fun ConfigsView(
    list: List<ConfigUiModel>,
    modifier: Modifier = Modifier,
    onConfigValueChanged: (ConfigParameter<*>, Any?) -> Unit,
) {
    var hidden by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hideableContentIcon(hidden) + " App config",
            modifier = Modifier.clickable { hidden = hidden.not() },
            style = M360Theme.typography.mediumTitle,
        )
        if (!hidden) {
            // groupBy keeps the order in which groups first appear and the order of entries within
            // each group; entries in groups A, B, A give A with the first and third entries, then
            // B with the second.
            list.groupBy { it.configParameter.group }
                .forEach { (group, list) ->
                    var groupHidden by remember { mutableStateOf(true) }
                    Text(
                        text = hideableContentIcon(groupHidden) + " " + group,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable { groupHidden = groupHidden.not() },
                        style = M360Theme.typography.smallTitle,
                    )
                    if (!groupHidden) {
                        list.forEach { model ->
                            ConfigView(model, onConfigValueChanged)
                        }
                    }
                }
        }
    }
}

/**
 * Prefix for every collapsible header in this screen: one marker for a hidden section and another
 * for an expanded one. It is public, unlike the other helpers here.
 */
fun hideableContentIcon(hidden: Boolean): String =
    if (hidden) "\u25b6\ufe0e" else "\u25bc"

@Composable
private fun ConfigView(
    config: ConfigUiModel,
    onConfigValueChanged: (ConfigParameter<*>, Any?) -> Unit,
) {
    val manager = LocalClipboardManager.current
    // Chooses what tapping a config row does: an updatable boolean toggles its value; a
    // non-updatable boolean copies "id=value" (for example "x=true") to the clipboard; int and
    // string entries copy just the value.
    val clickableModifier = when (config.configParameter) {
        is BooleanConfigParameter -> {
            Modifier.clickable {
                if (config.isUpdatable) {
                    onConfigValueChanged(
                        config.configParameter,
                        (config.value as Boolean).not(),
                    )
                } else {
                    manager.setText(AnnotatedString("${config.configParameter.id}=${config.value}"))
                }
            }
        }
        is IntConfigParameter, is StringConfigParameter -> {
            Modifier.clickable {
                manager.setText(AnnotatedString(config.value.toString()))
            }
        }
    }
    ConfigView(
        config = config,
        modifier = clickableModifier,
        forceBreakLines = config.configParameter is StringConfigParameter,
    ) {
        when (config.configParameter) {
            is BooleanConfigParameter -> {
                // With onCheckedChange null, the Switch only shows the value; taps fall through to
                // the row's clickable modifier, which makes the toggle.
                Switch(
                    checked = config.value as Boolean,
                    enabled = config.isUpdatable,
                    onCheckedChange = null,
                )
            }
            is IntConfigParameter -> {
                // Int values are capped at 128 dp wide and scroll sideways inside that width, so a
                // long number cannot squeeze the title column.
                Row(
                    modifier = Modifier.widthIn(max = 128.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = config.value.toString(),
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        style = M360Theme.typography.smallTitle,
                    )
                }
            }
            is StringConfigParameter -> {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = config.value.toString(),
                        modifier = Modifier.fillMaxWidth(),
                        style = M360Theme.typography.smallTitle,
                    )
                }
            }
        }
    }
}

/**
 * Shared layout for one config row: the local content function emits the text column followed by
 * valueView, and the caller's modifier (holding the click behaviour) wraps the whole row.
 * forceBreakLines chooses between stacking the value below the text and placing it at the end of
 * the same line.
 */
@Composable
private fun ConfigView(
    config: ConfigUiModel,
    modifier: Modifier = Modifier,
    forceBreakLines: Boolean = false,
    valueView: @Composable () -> Unit,
) {
    @Composable
    fun content(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = config.title,
                style = M360Theme.typography.bodyBold,
            )
            Text(
                text = config.description,
                style = M360Theme.typography.mediumCaptionRegular,
            )
            // The remote config label is an optional third line, shown in italics only when
            // present.
            if (config.remoteConfigLabel != null) {
                Text(
                    text = config.remoteConfigLabel,
                    style = M360Theme.typography.mediumCaptionRegular,
                    fontStyle = FontStyle.Italic,
                )
            }
        }
        valueView()
    }
    if (forceBreakLines) {
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            content(
                modifier = Modifier
            )
        }
    } else {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) applies through the enclosing Row, so the text column fills the leftover
            // width and valueView keeps its natural width at the end of the line.
            content(
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun ActionsView(
    list: List<DebugAction>,
    onAction: (DebugAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts expanded like the other top-level sections; each DebugAction in list becomes one row
    // in list order.
    var hidden by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hideableContentIcon(hidden) + " Actions",
            modifier = Modifier.clickable { hidden = hidden.not() },
            style = M360Theme.typography.mediumTitle,
        )
        if (!hidden) {
            list.forEach { action ->
                ActionView(action, onAction)
            }
        }
    }
}

@Composable
private fun ActionView(
    action: DebugAction,
    onAction: (DebugAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = action.title,
                style = M360Theme.typography.bodyBold,
            )
            Text(
                text = action.description,
                style = M360Theme.typography.mediumCaptionRegular,
            )
        }
        // The button hands back the exact DebugAction instance of this row, so the handler can
        // tell which action was triggered.
        M360Button(
            onClick = { onAction(action) },
            text = action.buttonText,
            style = M360ButtonStyle.Secondary,
        )
    }
}

@PreviewLightDark
@Composable
private fun ConfigPreview() {
    M360Theme {

    }
}
