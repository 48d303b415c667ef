/*
 * Defines the reusable composable pieces of the contact-information screen: a loading indicator, a
 * centred title, a back arrow and a close image. Each is a top-level lambda value, so callers pass
 * the same instance every time rather than building a new lambda on each recomposition.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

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
import com.sydenex.android.cep.base.infrastructure.components.Loading

internal val loadingContent: @Composable () -> Unit = {
    Loading()
}

internal val titleContent: @Composable () -> Unit = {
    GetTextView(
        modifier = Modifier
            .fillMaxWidth()
            .offset(x = (-16).dp),
        text = stringResource(id = R.string.small_parts_title),
        fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
        color = colorResource(id = R.color.black),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Medium,
        size = dimensionResource(id = R.dimen.size_16).value.sp
    )
}

internal val backIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Action bar Back Button"
    )
}

internal val closeIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_close_black),
        contentDescription = "Close button"
    )
}
