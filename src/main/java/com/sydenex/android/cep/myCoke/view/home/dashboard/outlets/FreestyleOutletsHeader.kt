/*
 * Draws the freestyle section header of the outlets list: the fragment's ListHeader with an
 * uppercased title string, followed by a thin grey divider.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R

class FreestyleOutletsHeader(private val fragment: OutletsFragment) {

    @Composable
    operator fun invoke(receiver: LazyItemScope) =
        with(fragment) {
            // Kotlin's uppercase() is locale-invariant, so the heading's casing does not depend on
            // the device language.
            val header = stringResource(id = R.string.freestyle_monitoring).uppercase()
            ListHeader(header)
            Divider(
                color = colorResource(id = R.color.mc_grey_silver),
                thickness = 0.5.dp
            )
        }

}
