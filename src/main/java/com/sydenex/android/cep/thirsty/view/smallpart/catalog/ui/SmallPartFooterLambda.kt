/*
 * Builds the footer action row for the small-part catalog and picks one of two layouts from two
 * flags. In normal mode it shows a clear-cart card beside a checkout button. In try-again mode the
 * card is dropped and the same button retries the fetch. Every click goes to the activity's view
 * model, and checkout also moves to the contact info screen.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton

/**
 * isTryAgain chooses retry or checkout mode. lastMasterSKU alone decides whether the button is
 * enabled, and it does so in both modes.
 */
internal class SmallPartFooterLambda(
    private val isTryAgain: Boolean,
    private val activity: SmallPartActivity,
    private val lastMasterSKU: Boolean
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            if (!isTryAgain) {
                // A click anywhere on the card calls clearCart on the view model. The card is
                // flat, with zero elevation and a grey outline.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .height(dimensionResource(id = R.dimen.size_54))
                        .padding(top = 2.dp)
                        .clickable { activity.viewModel.clearCart() },
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = colorResource(id = R.color.white),
                    border = BorderStroke(
                        1.dp,
                        colorResource(id = R.color.mc_grey_8)
                    ),
                    elevation = 0.dp) {
                    Box(contentAlignment = Alignment.Center) {
                        Text(text = stringResource(id = R.string.clearCart))
                    }
                }
            }

            // The spacer stays even when the card is absent, so in try-again mode the button
            // starts after a gap. With both items present, their equal weights share the remaining
            // width: on a row 360 wide with a 20-wide spacer, the card and the button get 170
            // each.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_20)))
            // Text colour resolves three ways. It is black in try-again mode, grey in checkout
            // mode while lastMasterSKU is false, and black otherwise. So in try-again mode the
            // text stays black even when lastMasterSKU disables the button.
            GetRoundedFilledButton(
                title = stringResource(id = if (isTryAgain) R.string.tryAgain else R.string.checkout),
                modifier = Modifier
                    .weight(1f)
                    .height(dimensionResource(id = R.dimen.size_54)),
                backgroundColor = colorResource(id = R.color.white),
                textColor = if (isTryAgain)
                    colorResource(id = R.color.black)
                else
                    if (!lastMasterSKU) colorResource(id = R.color.mc_grey_8) else colorResource(
                        id = R.color.black
                    ),
                isEnabled = lastMasterSKU,
                titleModifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = dimensionResource(id = R.dimen.size_4)),
                textFontWeight = FontWeight.Medium,
                textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = dimensionResource(id = R.dimen.size_0),
                    pressedElevation = dimensionResource(id = R.dimen.size_0)
                ),
                onClick = {
                    if (isTryAgain) {
                        activity.viewModel.fetchSmallParts()
                    } else {
                        // Checkout first asks the view model to save the order detail and then
                        // opens the contact info screen. The navigation follows at once in the
                        // same click handler.
                        activity.viewModel.saveSmallPartOrderDetail()
                        activity.navigateToContactInfo()
                    }
                },
            )
        }

    }

}
