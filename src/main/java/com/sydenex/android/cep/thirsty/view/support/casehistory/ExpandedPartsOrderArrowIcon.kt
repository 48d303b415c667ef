/*
 * Draws the expand and collapse arrow for a parts order row. It shows the up arrow while the
 * shared isExpanded flag is true and the down arrow otherwise. Reading the MutableState inside
 * invoke makes the icon recompose whenever the flag flips.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.sydenex.android.cep.R

internal class ExpandedPartsOrderArrowIcon(private val isExpanded: MutableState<Boolean>) {

    @Composable
    fun invoke() {
        val icon =
            if (isExpanded.value) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black
        val painter = painterResource(icon)
        val arrowColor = colorResource(id = R.color.black)
        // The content description is null, so accessibility services treat the arrow as
        // decorative.
        Icon(
            painter, null,
            Modifier.padding(dimensionResource(id = R.dimen.padding_6)), tint = arrowColor
        )
    }

}
