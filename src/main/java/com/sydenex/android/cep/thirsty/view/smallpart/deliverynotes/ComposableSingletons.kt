/*
 * Provides four reusable composable lambdas for the delivery notes screen: a grey placeholder
 * text, a centred title, a back-arrow icon and a close image. Each property has a custom getter,
 * so every read builds a new lambda rather than returning a stored one. The string, dimension and
 * colour resources are read only when a lambda is invoked inside composition.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.deliverynotes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

object ComposableSingletons {
    val deliveryNotesPlaceholderLambda: @Composable () -> Unit
        get() =
            @Composable {
                val text = stringResource(R.string.delivery_notes_placeholder_value)
                // Takes the raw number of the dimension resource and reuses it as sp, so a 16dp
                // resource becomes 16.sp. dimensionResource only works inside composition, which
                // is why these reads sit in the lambda body and not in the getter.
                val hint = dimensionResource(R.dimen.size_16).value.sp
                val textSize = dimensionResource(R.dimen.size_12).value.sp
                val textColor = colorResource(R.color.mc_grey_silver)
                GetTextView(
                    text = text,
                    fontWeight = FontWeight.Normal,
                    textSize = textSize,
                    textColor = textColor,
                    hintSize = hint
                )
            }

    val smallPartsTitleLambda: @Composable () -> Unit
        get() =
            @Composable {
                // fillMaxWidth comes before offset, so the full-width box keeps its width and is
                // moved 16dp to the left. The centred title therefore sits 16dp left of the
                // parent's centre.
                val modifier = Modifier.fillMaxWidth().offset(x = -16.dp)
                GetTextView(
                    modifier = modifier,
                    text = stringResource(R.string.small_parts_title),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    textColor = colorResource(R.color.black),
                    textSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    hintSize = dimensionResource(R.dimen.size_16).value.sp
                )
            }

    val arrowBackIconLambda: @Composable () -> Unit
        get() =
            @Composable {
                // The AutoMirrored icon flips in right-to-left layouts. The content description is
                // a fixed English string, not a string resource.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Action bar Back Button")
            }

    val closeIconLambda: @Composable () -> Unit
        get() =
            @Composable {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_black),
                    contentDescription = "Close button"
                )
            }
}
