/*
 * Draws a tappable, bold, underlined red text link whose tap hands off to the view model's
 * syncQuantities. The label is read from the second element of the view model's ctaTexts when that
 * value and element are present, otherwise the Reset string resource is used. The footer holds no
 * state of its own, so Content simply reflects the view model each time it composes.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

class ProposedOrderFooterReset(
    private val model: ProposedOrderViewModel
) {
    /**
     * The footer has nothing local to reset, so any visible change after a tap comes from whatever
     * syncQuantities updates in the view model.
     */
    private fun onResetClick(model: ProposedOrderViewModel) {
        model.syncQuantities()
    }

    @Composable
    fun Content() {
        // The click handler sits on the whole Row, and wrapContentWidth shrinks that Row, and so
        // its touch area, to the width of the text.
        androidx.compose.foundation.layout.Row(modifier = Modifier
            .wrapContentWidth()
            .clickable(onClick = { onResetClick(model = model) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            GetTextView(
                modifier = Modifier.alignByBaseline(),
                text = model.ctaTexts.value?.second ?: stringResource(
                    id = R.string.Reset
                ),
                fontWeight = FontWeight.Bold,
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                textAlign = TextAlign.Start,
                textColor = colorResource(R.color.coke_red),
                lineHeight = dimensionResource(R.dimen.size_12).value.sp,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
