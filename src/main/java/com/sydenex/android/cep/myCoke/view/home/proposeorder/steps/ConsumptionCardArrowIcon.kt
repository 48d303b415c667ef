/*
 * Draws the white expand/collapse arrow for a consumption card header, showing the up arrow while
 * expanded holds true and the down arrow otherwise.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R

@Composable
fun ConsumptionCardArrowIcon(expanded: MutableState<Boolean>) {
    // The icon only reads expanded and has no click handler of its own, so the parent row does the
    // toggling, and reading .value here recomposes the icon when that state flips.
    androidx.compose.material.Icon(
        painter = painterResource(
            if (expanded.value) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black
        ),
        contentDescription = null,
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.padding_8),
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        tint = colorResource(id = R.color.white)
    )
}
