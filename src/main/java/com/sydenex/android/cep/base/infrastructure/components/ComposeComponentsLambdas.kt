/*
 * Holds shared composable lambdas that callers pass into content slots such as icons and action
 * areas. Two draw nothing, two draw one drawable resource, and one lays out an icon plus an
 * uppercase label inside the caller's row.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import java.util.Locale

/**
 * Draws nothing, for slots that must receive a lambda but should stay blank.
 */
internal val emptyLambda:@Composable () -> Unit = {}

internal val placeholderLambda: @Composable () -> Unit = {
}

internal val backButtonIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_exit),
        contentDescription = "Action bar Back Button"
    )
}

internal val arrowBackImageLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "Arrow back button"
    )
}

/**
 * Declared on RowScope, so it can only be invoked inside a Row's content, where it nests its own
 * row with a white background.
 */
internal val needHelpButtonLambda:@Composable RowScope.() -> Unit = {
    Row(
        modifier =
        Modifier.background(
            colorResource(R.color.white)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description leaves the icon out of accessibility output, since the text
        // next to it already names the action.
        Icon(
            painter = painterResource(id = R.drawable.ic_tip),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Uppercasing with Locale.ROOT gives the same result whatever the device language, so no
        // locale-specific case rules apply.
        Text(
            text = stringResource(R.string.need_help_title).uppercase(Locale.ROOT),
            color = colorResource(id = R.color.black_light),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily(),
            textAlign = TextAlign.Start
        )
    }
}
