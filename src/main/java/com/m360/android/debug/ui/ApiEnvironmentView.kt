/*
 * Draws a debug form for the API settings: a radio row for each environment value, with the
 * selected one matching the model, and two numeric fields for the container ports. Every edit is
 * only reported through the callbacks, and the shown values change when a new model arrives.
 */
package com.m360.android.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.debug.ui.model.ApiEnvironmentUiModel
import com.m360.mobile.util.network.ApiEnvironment

/** One radio row per environment, then the two container ports. */
@Composable
internal fun ApiEnvironmentView(
    model: ApiEnvironmentUiModel,
    onApiEnvironmentSelected: (ApiEnvironment) -> Unit,
    onApiContainerPortChange: (Int) -> Unit,
    onApiMoocContainerPortChange: (Int) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("API environment", style = M360Theme.typography.mediumTitle)
        // The whole row is the selectable target. The radio button has no click handler of its
        // own, so a tap anywhere on the row selects it.
        ApiEnvironment.entries.forEach { environment ->
            Row(
                modifier = Modifier.selectable(
                    selected = environment == model.selected,
                    onClick = { onApiEnvironmentSelected(environment) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = environment == model.selected, onClick = null)
                Text(environment.name)
            }
        }
        PortField("API container port", model.apiContainerPort, onApiContainerPortChange)
        PortField("MOOC container port", model.apiMoocContainerPort, onApiMoocContainerPortChange)
    }
}

// Input that is not a number is ignored, so the field keeps the last valid port.
@Composable
private fun PortField(label: String, port: Int, onChange: (Int) -> Unit) {
    // Clearing the field gives no number, so the old port comes back and the field cannot be left
    // empty. A negative value such as "-1" does parse and is passed on.
    TextField(
        value = port.toString(),
        onValueChange = { text -> text.toIntOrNull()?.let(onChange) },
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
