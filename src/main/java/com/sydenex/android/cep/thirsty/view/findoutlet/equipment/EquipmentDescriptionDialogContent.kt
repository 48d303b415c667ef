/*
 * Shows the equipment description dialog by centring the app theme in a Box and running
 * EquipmentDescriptionScaffoldContent inside it, passing all five constructor arguments through
 * unchanged.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme

class EquipmentDescriptionDialogContent(
    private val onBack: (Boolean) -> Unit,
    private val model: EquipmentViewModel,
    private val state: MutableState<Boolean>,
    private val onDescription: (String) -> Unit,
    private val description: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            MCAppTheme {
                // A new scaffold object is built on each recomposition, but the MutableState
                // values it receives keep the description text and the flag between runs.
                EquipmentDescriptionScaffoldContent(onBack, model, state, onDescription, description)()
            }
        }
    }
}
