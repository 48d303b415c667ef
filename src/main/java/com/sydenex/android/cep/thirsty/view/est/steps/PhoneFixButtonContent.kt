/*
 * Builds a full-width, outlined, flat button that asks the user to update their phone number and
 * passes each tap to the caller. The callback is fixed when the instance is constructed. Because
 * invoke is an operator, the holder renders the button by calling the instance from composition.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton

internal class PhoneFixButtonContent(private val onClick: (Boolean) -> Unit) {
    @Composable
    operator fun invoke() {
        GetRoundedFilledButton(
            text = stringResource(id = R.string.update_phone_number),
            textColor = colorResource(id = R.color.black),
            backgroundColor = colorResource(id = R.color.light_grey_white),
            enabled = true,
            onClick = { onClick(true) },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.size_48))
                .border(
                    BorderStroke(2.dp, colorResource(id = R.color.black)),
                    RoundedCornerShape(dimensionResource(id = R.dimen.padding_8))
                ),
            fontSize = ((dimensionResource(id = R.dimen.font_size_14)).value).sp,
            fontWeight = FontWeight.SemiBold,
            elevation = ButtonDefaults.elevation(
                defaultElevation = dimensionResource(id = R.dimen.size_0),
                pressedElevation = dimensionResource(id = R.dimen.size_0)
            )
        )
    }
}
