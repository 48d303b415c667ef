/*
 * Renders a bottom sheet footer: a row with a cart icon, the item count and a label, then the
 * footer actions from SmallPartFooterLambda with ripple turned off. The class keeps two Compose
 * State holders and the activity, and both flags are recomputed from them on every read. Because
 * Content reads those State values, it is recomposed when uiState or itemCount change. In the
 * error state the count row is hidden and the cart action is enabled whatever the count.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

internal class GetFooterBottomsheetContent(
    private val uiState: State<SmallPartUIState>,
    private val itemCount: State<Int?>,
    private val activity: SmallPartActivity
) {
    val isErrorState get() = uiState.value is SmallPartUIState.Error
    // True in the error state or when the cart holds at least one item
    val isCartEnabled get() = isErrorState || (itemCount.value ?: 0) > 0
    @Composable
    fun Content() {
        // Each getter is read once, so the whole layout in one composition uses the same pair of
        // values.
        val isErrorState = isErrorState
        val isCartEnabled = isCartEnabled
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The count row is only shown outside the error state, where the cart flag depends on
            // the count.
            if (!isErrorState) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_small_parts_cart),
                        contentDescription = "cart icon",
                        tint = colorResource(id = R.color.black) // Apply tint color
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.size_8)))
                    GetTextView(
                        modifier = Modifier.padding(top = 2.dp),
                        text = itemCount.value.toString(),
                        fontWeight = FontWeight.Bold,
                        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                        textColor = colorResource(R.color.dark_black),
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.size_8)))
                    GetTextView(
                        modifier = Modifier.padding(top = 2.dp),
                        text = LocalContext.current.getString(R.string.items_text),
                        fontWeight = FontWeight.Bold,
                        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                        textColor = Color.Black
                    )
                }
            }
            // This fixed gap stays even when the count row is hidden, so the actions never sit
            // flush against the top padding.
            Spacer(modifier = Modifier.height(16.dp))
            // Providing null turns off the ripple for clicks anywhere inside the footer actions.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // SmallPartFooterLambda is built with the two flags and invoked at once with (),
                // so whatever it emits is composed inside this provider and gets the disabled
                // ripple.
                SmallPartFooterLambda(isErrorState, activity, isCartEnabled)()
            }
        }
    }
}
