/*
 * Lays out the order information screen as a vertical stack of three sections: order info, address
 * and delivery, with 1dp dividers between them. Each section reads the current value of the shared
 * order state, so a new order recomposes all three. The track action only sets the sheet flag, and
 * whatever observes that flag opens the sheet.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel

@Composable
fun OrderInformationSectionsContent(
    model: OrderInformationViewModel,
    orderDetails: State<OrderInformationModel?>,
    sheetFlag: MutableState<Boolean>,
    outletSelector: State<OutletSelectorModel?>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OrderInfoSection(
            order = orderDetails.value,
            viewModel = model,
            onTrackClick = { sheetFlag.value = true })
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.secondary_gray_50))

        // The outlet selector value can be null and is passed on unchanged, as is the order, which
        // can also be null.
        AddressSection(
            order = orderDetails.value,
            outletSelector = outletSelector.value
        )
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.secondary_gray_50))

        DeliverySection(order = orderDetails.value)

    }
}
