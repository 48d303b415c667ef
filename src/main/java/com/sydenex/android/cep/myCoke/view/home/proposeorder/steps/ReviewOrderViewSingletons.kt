/*
 * Builds an empty-state banner and three black-tinted icons for an order review list. The banner
 * is a rounded, tinted row that holds an image beside a message string, with a small spacer before
 * it. The minus and plus icons set no size, so Icon falls back to the drawable's intrinsic size,
 * while the trash icon is fixed at 24dp.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

object ReviewOrderViewSingletons {

    /**
     * Emits a Spacer and a Row with no wrapping layout, so the caller's parent decides how they
     * are arranged; in a Column the spacer adds a gap above the banner. The border comes before
     * the background in the modifier chain, so its stroke is drawn over the fill. The fill uses
     * the same colour at 20% alpha and the same 8dp corners. The empty clickable still shows press
     * feedback and takes the tap, so an enclosing clickable does not react to it.
     */
    val emptyState: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_8)))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .border(
                    BorderStroke(1.dp, colorResource(R.color.light_orange_yellow)),
                    RoundedCornerShape(8.dp)
                )
                .fillMaxWidth()
                .background(
                    colorResource(R.color.light_orange_yellow).copy(alpha = 0.2f),
                    RoundedCornerShape(8.dp)
                )
                .clickable(onClick = {
                    // Clicking does nothing
                })
        ) {
            // Alignment.Top keeps the image level with the first line of a message that wraps onto
            // several lines.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_16),
                        vertical = dimensionResource(id = R.dimen.padding_16)
                    )
                    .fillMaxWidth()
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it. The 4dp top padding shifts it down toward the text's first
                // line.
                Image(
                    painter = painterResource(id = R.drawable.iv_no_past_orders_found),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 4.dp)
                )
                // Both sizes take a dimension's dp number and read it as sp, so a 14.dp dimension
                // becomes 14.sp.
                GetTextView(
                    text = stringResource(id = R.string.no_past_orders),
                    textColor = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_8)),
                    fontWeight = FontWeight.Medium,
                    textSize = dimensionResource(id = R.dimen.padding_22).value.sp
                )
            }
        }
    }

    val minusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minus_coke_white),
            contentDescription = "minus",
            tint = Color.Black
        )
    }

    val trashIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_trash_white),
            contentDescription = "trash icon",
            tint = Color.Black,
            modifier = Modifier.size(24.dp)
        )
    }

    val plusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus_coke_white),
            contentDescription = "plus",
            tint = Color.Black
        )
    }
}
