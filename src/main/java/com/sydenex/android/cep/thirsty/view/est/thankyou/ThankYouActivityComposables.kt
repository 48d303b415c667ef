/*
 * Holds ready-made composable lambdas for the thank-you screen: a loading indicator, a close icon
 * and a single-line title. They are vals on an object, so each lambda is created once. The same
 * instance can be passed to any parameter that expects composable slot content.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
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
import com.sydenex.android.cep.base.infrastructure.components.Loading

object ThankYouActivityComposables {

    val loadingLambda: @Composable () -> Unit = {
        Loading()
    }

    /**
     * Screen readers announce the fixed description string, not anything taken from the drawable.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_close_black),
            contentDescription = "Arrow back button"
        )
    }

    val confirmationLambda: @Composable () -> Unit = {
        GetTextView(
            modifier = Modifier
                .fillMaxWidth()
                .offset(16.dp, 0.dp),
            text = stringResource(id = R.string.confirmation),
            fontWeight = FontWeight.Bold,
            textColor = colorResource(id = R.color.black),
            fontSize = ((dimensionResource(id = R.dimen.size_18)).value).sp,
            lineHeight = ((dimensionResource(id = R.dimen.size_24)).value).sp,
            textAlign = TextAlign.Center,
            overFlow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
