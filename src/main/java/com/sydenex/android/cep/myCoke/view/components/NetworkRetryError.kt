/*
 * Shows a full-width white card telling the user their account could not be reached, with a retry
 * button at the bottom. The composable holds no state of its own. During composition it only reads
 * dimension, color, string and drawable resources, and it passes the single onRetryClick callback
 * straight to the button, so the caller decides what retrying does and when to stop showing the
 * card. Everything is stacked in one centered column: error image, bold title, grey description, a
 * spacer and the button.
 */
package com.sydenex.android.cep.myCoke.view.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

/**
 * onRetryClick runs on every tap of the retry button. Nothing here debounces it or hides the card
 * afterward, so the caller must replace this UI if repeated taps should be ignored.
 */
@Composable
fun NetWorkRetryErrorUI(
    onRetryClick: () -> Unit,
) {
    // The padding comes before the size modifiers, so it insets the card from its parent rather
    // than padding its content. The card's elevation comes from a dimension resource instead of
    // the Material default.
    Card(
        modifier = Modifier
            .padding(all = dimensionResource(id = R.dimen.padding_16))
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
        backgroundColor = colorResource(id = R.color.white),
        elevation = dimensionResource(id = R.dimen.margin_0),
    ) {
        // The bottom padding is larger than the other sides so the button does not sit flush with
        // the card's lower edge. The image supplies its own extra top padding.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.padding_8),
                    top = dimensionResource(id = R.dimen.padding_8),
                    end = dimensionResource(id = R.dimen.padding_8),
                    bottom = dimensionResource(id = R.dimen.padding_16),
                ),
        ) {
            // Only padding is applied, so the image keeps the intrinsic size of its drawable.
            Image(
                painter = painterResource(id = R.drawable.ic_error_mark),
                contentDescription = "checked",
                modifier = Modifier.padding(
                    top = dimensionResource(
                        id = R.dimen.padding_24,
                    ),
                ),

                )


            // Font size and line height come from dimension resources read as Dp. The .value.sp
            // call reuses the raw number as sp, so a dimension resolving to 18dp becomes 18.sp,
            // and the text then follows the user's font-scale setting.
            Text(
               text =  stringResource(id = R.string.trouble_access_account),
                modifier = Modifier.padding(
                    top = dimensionResource(
                        id = R.dimen.padding_24
                    )
                ),
                color = colorResource(id = R.color.mc_scale_black),
                fontSize = dimensionResource(
                    id = R.dimen.margin_18
                ).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = defaultFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(
                    id = R.dimen.font_size_28
                ).value.sp
            )
            // Uses the same resource-to-sp conversion as the title, but with medium weight and a
            // grey color so the description reads as secondary text.
            Text(
                text =  stringResource(id = R.string.trouble_access_description),
                modifier = Modifier.padding(
                    top = dimensionResource(
                        id = R.dimen.padding_24
                    )
                ),
                color = colorResource(id = R.color.light_grey_black),
                fontSize = dimensionResource(
                    id = R.dimen.margin_14
                ).value.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = defaultFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(
                    id = R.dimen.size_20
                ).value.sp
            )


            // A fixed-height gap that separates the text block from the button.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_24))
                    .fillMaxWidth()
            )
            // Providing null for LocalRippleConfiguration turns off the ripple indication for the
            // Material components inside this block, so a tap on the button shows no ripple.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // Both elevation arguments, the default and the pressed elevation, come from the
                // same resource. The shadow modifier uses 0.dp with clip set to false, so it draws
                // no shadow and does not clip the button's content to the rounded shape.
                GetRoundedFilledButton(
                    textContent = stringResource(id = R.string.retry),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.size_48))
                        .shadow(
                            elevation = 0.dp,
                            shape = RoundedCornerShape(
                                dimensionResource(id = R.dimen.padding_8)
                            ),
                            clip = false
                        ),
                    backgroundColor = colorResource(id = R.color.white),
                    textColor = colorResource(id = R.color.black),
                    hasBorder = true,
                    onClick = onRetryClick,
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(
                        id = R.dimen.font_size_14
                    ).value.sp,
                    elevation = ButtonDefaults.elevation(
                        dimensionResource(id = R.dimen.size_0),
                        dimensionResource(id = R.dimen.size_0)
                    )
                )
            }
        }
    }
}
