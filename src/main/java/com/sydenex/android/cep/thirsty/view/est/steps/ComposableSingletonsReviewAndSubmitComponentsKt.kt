/*
 * Keeps one composable lambda in a singleton, and that lambda draws a pencil edit icon from a
 * drawable resource. The same instance can be reused as an icon slot wherever edit actions appear
 * on the review step.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R

object ComposableSingletonsReviewAndSubmitComponentsKt {
    
    val editIconContent = @Composable {
        // No tint is passed, so Icon colours the image with the surrounding content colour. The
        // padding leaves the end side bare, so the icon sits flush against whatever follows it.
        Icon(
            painter = painterResource(id = R.drawable.ic_edit_pencil),
            contentDescription = "Edit content",
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_8),
                top = dimensionResource(id = R.dimen.padding_8),
                bottom = dimensionResource(id = R.dimen.padding_8)
            )
        )
    }
    
}
