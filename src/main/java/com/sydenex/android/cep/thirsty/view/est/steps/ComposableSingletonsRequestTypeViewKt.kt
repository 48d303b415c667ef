/*
 * Holds one header lambda for the request-type step, stored in a singleton so the same instance is
 * reused. The lambda takes LazyItemScope as its receiver, so a lazy list can take it as an item
 * directly. It stacks a title and a subheading, with sizes and strings read from resources at
 * composition.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

@Suppress("SpellCheckingInspection")
object ComposableSingletonsRequestTypeViewKt {
    
    /**
     * The outer column has margin_16 on the start, top and end but only margin_8 at the bottom,
     * which matches the knowledge-articles header in the sibling object.
     */
    val requestTypeHeader: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_16),
                top = dimensionResource(id = R.dimen.margin_16),
                end = dimensionResource(id = R.dimen.margin_16),
                bottom = dimensionResource(id = R.dimen.margin_8)
            )
        ) {
            
            // No colour is passed to either text, so both take GetTextView's default colour,
            // unlike the knowledge-articles header, which sets black.
            GetTextView(
                text = stringResource(id = R.string.type_of_request),
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp
            )
            
            // Both texts use Medium weight, so the title and subheading differ only in size (20
            // against 14) and the padding_16 gap between them.
            GetTextView(
                text = stringResource(id = R.string.type_of_request_step1_subHeader),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp
            )
            
        }
    }
    
}
