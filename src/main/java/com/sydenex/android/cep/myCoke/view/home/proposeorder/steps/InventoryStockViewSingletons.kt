/*
 * Holds reusable Compose content for an inventory stock list: a header item that shows a subtitle
 * above a full-width divider, and three black-tinted 24dp icons for minus, delete and plus. Each
 * value is a val on an object, so its lambda is created once and every caller shares the same
 * instance instead of building a new one on each recomposition.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

object InventoryStockViewSingletons {

    /**
     * Declared as an extension on LazyItemScope so it can be passed straight to a lazy list's item
     * call. It emits the text first and then a 1dp divider, so the divider sits below the
     * subtitle. textSize takes a dimension's dp number and reads it as sp, so a 24.dp dimension
     * becomes 24.sp.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {

        GetTextView(
            text = stringResource(id = R.string.proposed_order_step2_subtitle),
            textColor = colorResource(id = R.color.black),
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.padding_16)),
            fontWeight = FontWeight.Medium,
            textSize = dimensionResource(id = R.dimen.font_size_24).value.sp,
            textAlign = TextAlign.Start,
            maxLines = 5,
            overflow = TextOverflow.Ellipsis
        )

        Divider(color = colorResource(id = R.color.mc_grey_gallery), thickness = 1.dp)
    }

    /**
     * The tint recolours the whole drawable to black whatever colours it has, and the fixed 24dp
     * size keeps all three icons the same size.
     */
    val minusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minus_coke_white),
            contentDescription = "Minus",
            tint = Color.Black,
            modifier = Modifier.size(24.dp)
        )
    }

    val trashIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_trash_white),
            contentDescription = "Delete",
            tint = Color.Black,
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * contentDescription is the label that accessibility services read out for this icon.
     */
    val plusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus_coke_white),
            contentDescription = "plus",
            tint = Color.Black,
            modifier = Modifier.size(24.dp)
        )
    }
}
