/*
 * Provides one shared composable lambda that draws the close drawable with an accessibility
 * description, for reuse in any slot.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R

internal val closeIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_close_black),
        contentDescription = "Close button"
    )
}
