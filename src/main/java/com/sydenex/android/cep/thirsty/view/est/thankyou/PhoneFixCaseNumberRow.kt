/*
 * Draws one row: a case-number icon, a fixed gap, then the activity's ticket number placed into a
 * localized case-number template. The ticket number is read straight from the ThankYouActivity
 * passed in as context, so callers must supply that activity rather than any Context. The row
 * keeps no state of its own.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

@Composable
fun PhoneFixCaseNumberRow(context: ThankYouActivity) {
    // Padding is applied after both wrap modifiers, so it is added around the content-sized row
    // rather than limiting it.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(horizontal = dimensionResource(R.dimen.size_24), vertical = dimensionResource(R.dimen.size_5)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 5dp top padding moves the icon down from the row's vertical centre line, so its top
        // sits lower than the text's top when both are the same height.
        Image(
            painter = painterResource(R.drawable.ic_case_number_icon),
            contentDescription = "case number testing for 2 lines: est 1234557",
            modifier = Modifier.padding(start = 0.dp, top = 5.dp),
            alignment = Alignment.Center,
        )
        Spacer(
            modifier = Modifier.width(
                dimensionResource(R.dimen.size_10)
            )
        )
        // String.format fills the template's placeholder with the ticket number using the default
        // locale. If the template has no placeholder, the extra argument is ignored and the number
        // is not shown. A placeholder type that does not match the number's type throws while
        // composing. Text longer than two lines ends in an ellipsis.
        GetTextView(
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            text = String.format(
                stringResource(id = R.string.live_call_case_number),
                context.getTicketNumber()
            ),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.padding_16).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
