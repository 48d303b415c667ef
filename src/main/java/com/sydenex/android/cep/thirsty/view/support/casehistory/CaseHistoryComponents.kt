/*
 * Compose building blocks for a case history screen: a header with a case-number label and value,
 * a title card in white text on black, and detail rows whose content is split into two equal
 * halves. Every nullable text falls back to an empty string, so a row still takes up its space
 * when data is missing. Only the white-background row can become a tappable link. A tap goes to
 * launchBrowserOrShowError, which asks the lazily created mediator to navigate to a browser and
 * shows an alert only when that call returns false. The alert's strings and context are read
 * during composition because the click lambda runs outside it, where stringResource cannot be
 * called.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Top-level and lazy, so one CaseHistoryMediator is built on first access (the first link tap) and
 * is then shared by every row in this file.
 */
private val mediator by lazy { createMediator() }

/**
 * Shows the string-resource label on the left and the case number on the right in 18-size black
 * text; a null case number renders as an empty right half.
 */
@Composable
fun HeaderTitleRow(caseNumberValue: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts take weight 1f, so each gets exactly half the row width whatever its length,
        // and long values wrap inside their half instead of pushing the other text aside.
        GetTextView(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.case_number),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
            lineHeight = dimensionResource(R.dimen.padding_22).value.sp,
        )
        GetTextView(
            modifier = Modifier.weight(1f),
            text = caseNumberValue ?: "",
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
            lineHeight = dimensionResource(R.dimen.padding_22).value.sp,
        )
    }
}

/**
 * Title strip in white text on black, with only the top corners rounded, so its bottom edge is
 * square. The title is bold-ish (Medium) and the subtitle Normal, and a null subtitle shows
 * nothing.
 */
@Composable
fun ContentWorkOrderTitle(title: String, subtitle: String?) {
    Card(
        modifier = Modifier.wrapContentSize(),
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.size_5),
            topEnd = dimensionResource(R.dimen.size_5)
        ),
        backgroundColor = colorResource(R.color.black),
        elevation = dimensionResource(R.dimen.margin_0)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied inside a full-width row, so the two weighted halves share the
            // width left after padding_8 on each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_8),
                        vertical = dimensionResource(R.dimen.padding_4)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                GetTextView(
                    modifier = Modifier.weight(1f),
                    text = title,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    textColor = colorResource(R.color.white),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.padding_16).value.sp
                )
                GetTextView(
                    modifier = Modifier.weight(1f),
                    text = subtitle ?: "",
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    textColor = colorResource(R.color.white),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.padding_16).value.sp
                )
            }
        }
    }
}

/**
 * Detail row on the dropdown grey background: the label is on the left in Medium weight, and the
 * detail is on the right in Normal weight, with null shown as empty.
 */
@Composable
fun ContentRowWithGreyBackground(subtitle: String, detail: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.dropdown_background)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_8),
                    vertical = dimensionResource(R.dimen.padding_4)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            GetTextView(
                modifier = Modifier.weight(1f),
                text = subtitle,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                textColor = colorResource(R.color.mc_scale_black),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.padding_16).value.sp
            )
            GetTextView(
                modifier = Modifier.weight(1f),
                text = detail ?: "",
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                textColor = colorResource(R.color.mc_scale_black),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.padding_16).value.sp
            )
        }
    }
}

/**
 * The highlighted flag only swaps the background: true gives the grey dropdown_background, false
 * gives white. The right half holds the icon, a spacer and the subtitle.
 */
@Composable
fun ContentRowWithIcon(title: String?, subtitle: String?, iconRes: Int, highlighted: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(
                    if (highlighted)
                        R.color.dropdown_background
                    else
                        R.color.white
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_8),
                    vertical = dimensionResource(R.dimen.padding_4)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The left half is the title alone; the right half is a nested Row of equal weight, so
            // the icon and subtitle together share half the width.
            GetTextView(
                modifier = Modifier.weight(1f),
                text = title ?: "",
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                textColor = colorResource(R.color.mc_scale_black),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.padding_16).value.sp
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The top padding of padding_4 shifts the icon down relative to the text. The
                // content description is the fixed text "status icon" for every iconRes passed in.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "status icon",
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_4))
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_8)))
                // This text has no weight, so it takes whatever room in the right half is left
                // after the icon and the size_8 spacer.
                GetTextView(
                    text = subtitle ?: "",
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    textColor = colorResource(R.color.mc_scale_black),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.padding_16).value.sp
                )
            }
        }
    }
}

/**
 * A label and value row on the default background. With isLink false it is plain black text; with
 * isLink true the value is red, underlined and opens a browser when tapped.
 */
@Composable
fun ContentRowWithWhiteBackground(subtitle: String, link: String? = null, isLink: Boolean = false) {
    // The context and the three alert strings are captured here because the clickable lambda is
    // not composable and cannot resolve resources itself.
    val context = LocalContext.current
    val title = stringResource(R.string.browser_not_found_title)
    val message = stringResource(R.string.browser_not_found_message)
    val okLabel = stringResource(R.string.ok)

    // For a link the raw value is treated as HTML and reduced to plain text for display. For
    // example, a null link gives null here and the cell shows "". For a non-link the value is
    // shown unchanged.
    val displayLinkText = if (isLink) {
        link?.let { AppUtility.htmlToPlainText(it) }
    } else {
        link
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_8),
                    vertical = dimensionResource(R.dimen.padding_4)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            GetTextView(
                modifier = Modifier.weight(1f),
                text = subtitle,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                textColor = colorResource(R.color.mc_scale_black),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.padding_16).value.sp
            )

            // The clickable is attached whether or not isLink is set; for non-links the tap
            // reaches launchBrowserOrShowError, which then does nothing.
            GetTextView(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // The raw link is passed, not displayLinkText, so the URL can still be
                        // extracted from the original HTML.
                        launchBrowserOrShowError(isLink, link, context, title, message, okLabel)
                    },
                text = displayLinkText ?: "",
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                textColor = colorResource(if (isLink) R.color.coke_red else R.color.mc_scale_black),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.padding_16).value.sp,
                textDecoration = if (isLink) TextDecoration.Underline else TextDecoration.None
            )
        }
    }
}

// Opens the link in a browser; shows an alert when no browser can handle it.
private fun launchBrowserOrShowError(
    isLink: Boolean,
    url: String?,
    context: Context,
    title: String,
    message: String,
    okLabel: String
) {
    // Guarding here keeps taps on non-link rows from reaching the mediator or the alert.
    if (isLink) {
        // extractHrefUrl pulls the target from the raw link, and handleNavigation is asked to go
        // "TO_BROWSER". Only a false result leads to the log line and the alert built from the
        // strings resolved during composition.
        if (!mediator.handleNavigation(context, "TO_BROWSER", AppUtility.extractHrefUrl(url))) {
            LogUtil.i("Showing missing browser error alert")
            AppUtility.showSimpleAlertDialog(context, title, message, okLabel)
        }
    }
}

/**
 * The factory is used only by the lazy delegate above, so the mediator is constructed at most once
 * per process.
 */
private fun createMediator() = CaseHistoryMediator()
