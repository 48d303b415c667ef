/*
 * Composable footer that reads the button state and quantity State objects during composition,
 * derives loading and enabled flags, and shows a cart icon, the count and an "Items" label above a
 * FooterButton. Reading .value here means a change to either State recomposes this footer. The
 * count row is left out while loading, but the spacer and button always render, the button inside
 * a CompositionLocalProvider that binds FooterLocalValue to m_2.d().
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R

import components.CustomText

import e1.h1_2

import i1.m_2

import theme.FooterLocalValue

/**
 * Holds read-only State handles plus the activity; the footer writes nothing back, so every change
 * comes from whoever owns those states.
 */
internal class FooterBottomsheetContent(
    private val buttonState: State<CleaningTaskAdapter?>,
    private val quantity: State<Int?>,
    private val activity: SmallPartActivity
) {
    @Composable
    fun composeFooterBottomsheet() {
        // Loading is tested by type, so a null button state counts as not loading.
        val isLoading = buttonState.value is CleaningTaskAdapter.Loading
        // Loading forces the button enabled whatever the count; otherwise it needs a count above
        // 0, with null read as 0. E.g. Loading with quantity 0 gives true, a non-loading state
        // with 3 gives true, and a non-loading state with null gives false.
        val isEnabled = isLoading || (quantity.value ?: 0) > 0
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_16))
        ) {
            // The item count row is hidden while loading
            if (!isLoading) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    h1_2.a(
                        painter = painterResource(R.drawable.ic_small_parts_cart),
                        contentDescription = "cart icon",
                        tint = colorResource(R.color.black)
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.size_8)))
                    // A null quantity is shown as 0, matching how the enable logic above counts
                    // it.
                    CustomText(
                        modifier = Modifier.padding(top = 2.dp),
                        text = (quantity.value ?: 0).toString(),
                        fontWeight = FontWeight.Companion.a(),
                        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                        textAlign = TextAlign.Companion.a(),
                        colour = colorResource(R.color.dark_black),
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.size_8)))
                    CustomText(
                        modifier = Modifier.padding(top = 2.dp),
                        text = "Items",
                        fontWeight = FontWeight.Companion.a(),
                        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                        textAlign = TextAlign.Companion.a(),
                        colour = Color.Companion.a(),
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp
                    )
                }
            }
            // This spacer sits outside the loading check, so the gap above the button stays while
            // the count row is hidden.
            Spacer(Modifier.height(16.dp))
            CompositionLocalProvider(m_2.d() provides FooterLocalValue) {
                // FooterButton gets the derived flags rather than the raw states, so it sees the
                // same loading and enabled values this footer computed.
                FooterButton(isLoading, isEnabled, activity)
            }
        }
    }
}
