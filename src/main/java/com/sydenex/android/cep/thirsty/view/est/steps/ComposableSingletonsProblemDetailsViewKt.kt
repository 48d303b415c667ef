/*
 * Keeps one composable lambda in a singleton, so the same instance is reused each time it is
 * passed as content. The lambda draws a single grey line of hint text. Its string, sizes and
 * colour are read from resources each time it composes.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

object ComposableSingletonsProblemDetailsViewKt {
    
    val deliveryNotesPlaceholder = @Composable {
        // size_12 and size_16 are used as font size and line height through .value.sp, so the dp
        // numbers are reused as sp values.
        GetTextView(
            text = stringResource(id = R.string.delivery_notes_placeholder_value),
            fontWeight = FontWeight.Normal,
            fontSize = dimensionResource(id = R.dimen.size_12).value.sp,
            color = colorResource(id = R.color.mc_grey_silver),
            lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
        )
    }
    
}
