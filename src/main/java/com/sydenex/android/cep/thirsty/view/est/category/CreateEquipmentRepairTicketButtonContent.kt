/*
 * Shows a full-width, flat button with a create-ticket label and calls the given callback when
 * tapped. The enabled flag decides whether taps get through and switches the background to the
 * gray disabled color. Both values are set when the instance is built, so a new state needs a new
 * instance.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

internal class CreateEquipmentRepairTicketButtonContent(
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // Both the resting and the pressed elevation are zero, so the button stays flat even while
        // pressed.
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_16),
                    top = dimensionResource(R.dimen.margin_24),
                    end = dimensionResource(R.dimen.margin_16),
                    bottom = dimensionResource(R.dimen.margin_24)
                )
                .fillMaxWidth(),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.black),
                disabledBackgroundColor = colorResource(id = R.color.secondary_gray_50)
            ),
            content = {
                Text(
                    text = stringResource(
                        id = R.string.create_equipment_ticket
                    ),
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.Bold,
                    fontFamily = defaultFontFamily
            )
        })
    }
}
