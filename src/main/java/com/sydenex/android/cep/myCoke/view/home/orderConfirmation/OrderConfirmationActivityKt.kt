/*
 * Supplies the reusable Compose content for the order confirmation screen: the continue-shopping
 * button label, the toolbar title and the close icon. Each value is a composable lambda that a
 * screen passes into a slot rather than calling directly.
 */
package com.sydenex.android.cep.myCoke.view.home.orderConfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText
import com.sydenex.android.cep.base.infrastructure.components.getFontFamily

/**
 * The RowScope receiver matches the content slot of a Material button. The dimension is read as Dp
 * and its number reused as sp, so a 12dp resource becomes 12.sp and follows the user's font scale.
 */
internal val continueShoppingButtonContent: @Composable RowScope.()-> Unit = {
    Text(stringResource(R.string.continue_shopping).uppercase(),
        color = colorResource(id = R.color.white),
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = getFontFamily(),
        textAlign = TextAlign.Center
    )
}

internal val toolbarHeaderContent: @Composable ()-> Unit = {
    GetToolBarHeaderText(text = stringResource(id = R.string.order_confirmation), false)
}

/**
 * The content description is a fixed string read by accessibility services.
 */
internal val closeIconContent: @Composable ()-> Unit = {
    Image(painter = painterResource(id = R.drawable.ic_close_black), contentDescription = "Close button")
}

/**
 * Renders the same uppercase, white, bold, centered label as continueShoppingButtonContent.
 */
internal val continueShoppingButtonContentAlt: @Composable RowScope.()-> Unit = {
    Text(stringResource(R.string.continue_shopping).uppercase(),
        color = colorResource(id = R.color.white),
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = getFontFamily(),
        textAlign = TextAlign.Center
    )
}
