/*
 * Builds a full-width cancel button for a bottom sheet, with a white fill, a dark outline, bold 14
 * sp text from the cancel string and no elevation. The click callback is passed straight through,
 * so the caller decides what cancel does.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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

@Composable
internal fun BottomSheetSearchHelpCancelButton(onClickListener: () -> Unit) {
    val cancelButtonText = stringResource(id = R.string.cancel)
    val backgroundColor = colorResource(id = R.color.white)
    val textColor = colorResource(id = R.color.black_light)
    // The outer modifier sets the button's footprint to the full available width and a fixed 48 dp
    // height.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
    val padding = dimensionResource(id = R.dimen.padding_16)
    // The inner modifier sizes the content to fit and pads it. The two-argument padding takes
    // horizontal first and then vertical, so padding_16 goes on the sides and size_0 goes on the
    // top and bottom.
    val btnModifier = Modifier.wrapContentSize().padding(
        padding,
        dimensionResource(id = R.dimen.size_0)
    )
    // Default and pressed elevation both use size_0, so the button does not lift when pressed. The
    // text color value is also used as the border stroke color.
    GetRoundedFilledButton(
        buttonText = cancelButtonText,
        modifier = buttonModifier,
        backgroundColor = backgroundColor,
        borderStroke = textColor,
        boldTextStyle = true,
        buttonModifier = btnModifier,
        buttonTypeChoice = FontWeight.Bold,
        textSize = 14.sp,
        elevation = ButtonDefaults.elevation(
            defaultElevation = dimensionResource(id = R.dimen.size_0),
            pressedElevation = dimensionResource(id = R.dimen.size_0),
        ),
        onButtonClickListener = onClickListener
    )
}
