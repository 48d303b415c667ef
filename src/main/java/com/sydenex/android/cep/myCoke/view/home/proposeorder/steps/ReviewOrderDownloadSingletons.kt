/*
 * Supplies two icon lambdas, an arrow and a close mark, sized from dimension resources. Neither
 * sets a tint, so Icon colours them with the LocalContentColor of wherever they are placed.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R

object ReviewOrderDownloadSingletons {

    /**
     * Height and width come from different dimensions, so the arrow's box is not square and the
     * painter is scaled to fit it.
     */
    val arrowIcon: @Composable () -> Unit = {
        // Getting the right arrow icon
        Icon(
            painter = painterResource(id = R.drawable.ic_review_right_arrow),
            contentDescription = "Expandable Arrow",
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.margin_10))
                .width(dimensionResource(id = R.dimen.margin_5))
        )
    }

    /**
     * Uses the same dimension for both sides, giving a square icon.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.margin_26))
                .width(dimensionResource(id = R.dimen.margin_26))
        )

    }
}
