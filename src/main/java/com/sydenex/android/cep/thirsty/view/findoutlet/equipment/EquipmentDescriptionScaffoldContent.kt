/*
 * Lays out the description screen as a white Scaffold: TopBarContent gets only onBack, while
 * DescriptionContent gets the model, both MutableStates, the description callback and onBack. The
 * text and the Boolean flag live in the caller's MutableState objects, so this class holds no
 * state of its own.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import com.sydenex.android.cep.R

class EquipmentDescriptionScaffoldContent(
    private val onBack: (Boolean) -> Unit,
    private val model: EquipmentViewModel,
    private val state: MutableState<Boolean>,
    private val onDescription: (String) -> Unit,
    private val description: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke() {
        // The inner padding that the Scaffold hands to its content lambda is passed on to
        // DescriptionContent.Content.
        Scaffold(
            topBar = { TopBarContent(onBack).Content() },
            backgroundColor = colorResource(R.color.white),
            content = { padding ->
                DescriptionContent(
                    model,
                    state,
                    onDescription,
                    onBack,
                    description
                ).Content(padding)
            }
        )
    }
}
