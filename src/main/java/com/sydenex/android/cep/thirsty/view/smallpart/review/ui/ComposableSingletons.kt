/*
 * Holds ready-made composable lambdas for the small-parts review screen: two loading indicators, a
 * centred title, an arrow icon and a close image. Each lambda is created once as a property of a
 * single object, so every caller shares the same instance instead of building a new one. Text size
 * and line height take a dimension resource's raw value and reuse it as sp.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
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
import com.sydenex.android.cep.base.infrastructure.components.Loading

/** Contains all Compose's methods */
internal object ComposableSingletons {

    /** Compose Method for use of this [shared component][Loading]. */
    internal val loadingIndicatorFirst = @Composable { Loading() }
    /**
     * Same content as loadingIndicatorFirst, kept as its own separate lambda instance.
     */
    internal val loadingIndicatorSecond = @Composable { Loading() }

    /** Compose Method for get [TextView][GetTextView]. */
    internal val titleTextLambda = @Composable {
        // Fills the width and then shifts 16dp left, so the centred text sits 16dp left of the
        // centre of the available width.
        GetTextView(
            text = stringResource(id = R.string.small_parts_title),
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-16).dp),
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
            fontWeight = FontWeight.Medium,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
        )
    }

    /** Compose Method for get [Icon][Icon].  */
    internal val backButtonIconLambda = @Composable {
        // The auto-mirrored arrow flips horizontally in right-to-left layouts, and the description
        // is a fixed string rather than a resource.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Action bar Back Button"
        )
    }

    /** Compose Method for get [Image][Image].  */
    internal val backArrowImageLambda = @Composable {
        // Draws the close drawable from resources, with a fixed English description.
        Image(
            painter = painterResource(id = R.drawable.ic_close_black),
            contentDescription = "Close button"
        )
    }
}
