/*
 * Reusable Compose pieces for a review-and-submit screen, all drawing text through GetTextView
 * with sizes, weights and colours taken from resources. CategoryTitle pairs a title with an
 * optional edit icon, and ContentInformation shows a value followed by a thin divider. Header,
 * SubHeader and CategorySubTitle differ only in font size, line height and weight. Each reads the
 * numeric value of a dimension resource and reuses it as sp, so a 12dp resource yields 12.sp.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

/**
 * Title row whose edit icon appears only when showEdit is true; onEditClick is ignored otherwise.
 */
@Composable
fun CategoryTitle(
    modifier: Modifier = Modifier,
    text: String,
    showEdit: Boolean = false,
    onEditClick: () -> Unit
) {
    // Full width is applied before the caller's modifier, so anything the caller passes, such as
    // padding, is added to a row that already fills its parent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all the width left over after the icon, which keeps the icon at
        // the row's end.
        GetTextView(
            modifier = Modifier.weight(1f),
            textResId = text,
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(id = R.color.black),
            textAlign = TextAlign.Start,
            lineHeight = dimensionResource(id = R.dimen.size_24).value.sp,
        )
        if (showEdit) {
            IconButton(
                onClick = onEditClick,
                content = {
                    Icon(
                        painterResource(R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = colorResource(id = R.color.black_alpha_40)
                    )
                }
            )
        }
    }
}

/**
 * Emits the text and then the divider straight into the caller's layout; with no argument the text
 * defaults to a placeholder string.
 */
@Composable
fun ContentInformation(
    modifier: Modifier = Modifier,
    text: String? = "Test Content",
) {
    GetTextView(
        modifier = modifier,
        textResId = text,
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Normal,
        color = colorResource(id = R.color.black),
        lineHeight = dimensionResource(id = R.dimen.size_16).value.sp,
    )

    // The divider uses its own Modifier, so the caller's modifier affects only the text above it.
    Divider(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_4)),
        color = colorResource(R.color.gray_dusty),
        thickness = dimensionResource(R.dimen.size_0_5)
    )
}

/**
 * Follows the same pattern as SubHeader and CategorySubTitle but with larger font and line-height
 * resources; the line height reuses a font-size dimension.
 */
@Composable
fun Header(text: String, modifier: Modifier = Modifier) {
    GetTextView(
        modifier = modifier,
        textResId = text,
        fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
        color = colorResource(id = R.color.black),
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(id = R.dimen.font_size_28).value.sp
    )
}

@Composable
fun SubHeader(text: String, modifier: Modifier = Modifier) {
    GetTextView(
        modifier = modifier,
        textResId = text,
        fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
        color = colorResource(id = R.color.black),
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp
    )
}

@Composable
fun CategorySubTitle(text: String, modifier: Modifier = Modifier) {
    GetTextView(
        modifier = modifier,
        textResId = text,
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(id = R.color.black),
        lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
    )
}
