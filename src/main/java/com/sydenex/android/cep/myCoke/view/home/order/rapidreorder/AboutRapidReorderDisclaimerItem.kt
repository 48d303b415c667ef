/*
 * Renders a disclaimer as bold italic black 11sp text through GetSpannableText. It passes the
 * plain-text conversion of the input as the title and one substring of it as the spannable part.
 * The padding is margin_24 vertically and margin_22 horizontally.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.annotatedStringResource

class AboutRapidReorderDisclaimerItem(private val text: String) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        val data = annotatedStringResource(text)
        // annotatedStringResource yields an annotated string plus start and end offsets, and this
        // keeps the text between them. remember has no key, so the value is computed on the first
        // composition and then kept. A null annotated string gives null here, and an empty
        // spannable text is then passed below.
        val fullText = remember {
            data.annotatedString?.subSequence(data.startOffSet, data.endOffSet)?.toString()
        }
        GetSpannableText(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_24), horizontal = dimensionResource(id = R.dimen.margin_22)),
            title = AppUtility.htmlToPlainText(text),
            spannableText = fullText ?: "",
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.None,
            fontStyle = FontStyle.Italic,
            color = Color.Black,
            textSize = 11.sp,
            textUnit = 19.5.sp,
        )
    }
}
