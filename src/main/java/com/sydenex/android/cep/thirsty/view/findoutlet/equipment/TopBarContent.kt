/*
 * Draws a white, slightly raised top app bar with the equipmentDescriptionText title and the close
 * action from TopBarActions, then a thin grey divider beneath it.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.material.Divider
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R

class TopBarContent(private val onClose: (isSubmit:Boolean) -> Unit) {

    @Composable
    fun Content() {
        val topBarElevation = dimensionResource(R.dimen.size_1)
        val backgroundColor = colorResource(R.color.white)
        TopAppBar(
            title =  ComposableSingletonsSelectEquipmentAssetKt.equipmentDescriptionText,
            actions = {
                val topBarActions = TopBarActions(onClose)
                with(topBarActions) {
                    // The actions lambda has a RowScope receiver; this@TopAppBar names it so that
                    // the RowScope extension Content on topBarActions can be called inside with.
                    this@TopAppBar.Content()
                }
            },
            backgroundColor = backgroundColor,
            elevation = topBarElevation
        )
        // Drawn after the bar at 0.5 dp, so it shows as a hairline under it.
        Divider(
            color = colorResource(R.color.secondary_gray_50),
            thickness = 0.5.dp
        )
    }
}
