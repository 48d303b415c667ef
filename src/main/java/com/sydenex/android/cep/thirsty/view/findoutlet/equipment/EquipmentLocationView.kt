/*
 * Renders a screen that lists equipment locations from the view model's state and lets the user
 * pick exactly one, each shown as a radio-style tile. EquipmentLocationView observes the LiveData
 * UI state and draws a heading and a divider. It then draws a lazy list of EquipmentLocationTile
 * rows. A tapped tile reports its index back. The view then updates its remembered selection,
 * tells the view model to enable the equipment button, and writes the index into the state object.
 * Tiles hold no selection of their own and only draw what they are given.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentLocationUIModel

/**
 * View for equipment Location selection screen
 */
@Composable
fun EquipmentLocationView(viewModel: EquipmentViewModel) {
    // The cast requires the view model's current UI state to be an EquipmentLocationUIState. A
    // null value or any other subtype makes this line throw, so the screen must only be shown
    // while that state is set.
    val state =
        viewModel.getUiState().observeAsState().value as EquipmentUIState.EquipmentLocationUIState
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        GetTextView(
            modifier = Modifier.padding(all = dimensionResource(id = R.dimen.margin_12)),
            text = stringResource(id = R.string.please_select_equipment_location),
            fontWeight = FontWeight.Medium,
            fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.font_size_24).value.sp
        )
        Divider(
            color = colorResource(id = R.color.secondary_gray_50),
            thickness = 0.5.dp
        )
        // -1 means nothing is chosen yet, so every tile starts unselected. The value survives
        // recomposition through remember but is not saved across activity recreation.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        val listState = rememberLazyListState()
        LazyColumn(state = listState) {
            val list: List<EquipmentLocationUIModel> = state.items
            itemsIndexed(list) { index, location ->
                val label = location.label
                // Comparing indices means at most one tile is highlighted. For example, tapping
                // the third row sets selectedIndex to 2, and on the next recomposition only the
                // tile at index 2 gets selected = true.
                val selected = selectedIndex == index
                // The callback's Int argument is ignored because the captured index already equals
                // what the tile passes back.
                EquipmentLocationTile(label, index, selected) { _ ->
                    selectedIndex = index
                    // index from itemsIndexed is never negative, so this condition is true on
                    // every tap and the button becomes enabled from the first selection on.
                    viewModel.setEquipmentButtonState(selectedIndex != -1)
                    // Copies the choice into the shared state object so code holding that state
                    // can read which location was picked.
                    state.selectedIndex = index
                }
            }
        }
    }
}

@Composable
private fun EquipmentLocationTile(
    label: String,
    index: Int,
    selected: Boolean,
    onSelect: (Int) -> Unit,
) {
    // The selected tile gets the grey gallery background and the others stay white, so the whole
    // row shows the selection.
    val bgColor =
        if (selected) colorResource(id = R.color.mc_grey_gallery) else colorResource(id = R.color.white)
    // With indication set to null, a tap on the row shows no ripple; only the background and radio
    // button change.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelect(index) }
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // onClick = null leaves the radio button purely visual, so taps on it fall through to
            // the row's clickable and reach the same onSelect path.
            RadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier
                    .padding(all = dimensionResource(id = R.dimen.margin_16))
                    .height(height = dimensionResource(id = R.dimen.size_24))
                    .width(width = dimensionResource(id = R.dimen.size_24)),
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = R.color.black),
                    unselectedColor = colorResource(id = R.color.dark_black),
                )
            )
            Column {
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.margin_16),
                            end = dimensionResource(id = R.dimen.margin_16),
                            bottom = dimensionResource(id = R.dimen.margin_16)
                        ),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = defaultFontFamily,
                    lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                )
            }
        }
        // This half-height, full-width grey strip is the separator drawn under each tile, matching
        // the divider below the heading.
        Spacer(
            modifier = Modifier
                .height(height = dimensionResource(id = R.dimen.size_0_5))
                .fillMaxWidth()
                .background(colorResource(id = R.color.secondary_gray_50))
        )
    }
}
