/*
 * Holds fixed pieces of the small parts catalog screen as composable lambdas stored in one object,
 * so screen code can pass them straight into slots such as a top bar title, navigation icon,
 * actions row, button content or an animated-visibility block. None of them take arguments or
 * capture outside state, so the same stored value can be handed out every time. Strings, colors,
 * dimensions and drawables are read only when a lambda runs inside composition, because the
 * resource helpers need the current composition's context. The overlay lambda runs with an
 * AnimatedVisibilityScope receiver. It fills the available space, and its no-op click handler
 * swallows taps so that content underneath cannot be touched while the overlay is visible.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AutoSizeText
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.Loading

/**
 * As a Kotlin object, this is created once, on first access. Each property is therefore built a
 * single time and every caller receives that same lambda instance, which keeps the value equal
 * across recompositions of any composable that takes it as a parameter. The no-op onClick in the
 * actions button and in the overlay are deliberate parts of this shared content, so changing them
 * changes every screen that uses these values.
 */
object ComposableSingletonsSmallPartActivityKt {

    // Start of MemoizedComposableLambda
    val loadingContent: @Composable () -> Unit = {
        Loading()
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    // Full-size transparent overlay that consumes clicks
    val blockingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clickable(onClick = { })
                .background(color = Color.Transparent)
        ) {

        }
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val smallPartsTitle: @Composable () -> Unit = {
        GetTextView(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.small_parts_title),
            fontWeight = FontWeight.Medium,
            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.size_16).value.sp
        )
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(

            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Action back Button"
        )
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val topBarActions: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = { },
            content = {}
        )
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val smallPartsIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_small_parts_grey),
            contentDescription = "Small parts icon",
            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.padding_8),
                    dimensionResource(R.dimen.padding_8),
                    dimensionResource(R.dimen.padding_8),
                    dimensionResource(R.dimen.padding_8),
                ))
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val trashIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_trash_white),
            contentDescription = "Delete",
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val minusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minus_coke_white),
            contentDescription = "Minus",
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val plusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus_coke_white),
            contentDescription = "Add",
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
    }
    // End of MemoizedComposableLambda

    // Start of MemoizedComposableLambda
    val clearCartButtonContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.wrapContentWidth()
                .padding(dimensionResource(R.dimen.size_16), dimensionResource(R.dimen.size_10)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the label beside it. The empty Modifier leaves the icon's size to
            // Icon's own default sizing for its painter.
            Icon(
                painter = painterResource(id = R.drawable.ic_clear_cart),
                contentDescription = null,
                modifier = Modifier
            )
            // A padding_4 gap separates icon and label. Because the Row only wraps its content
            // width and centers its children, the icon, the gap and the label stay together as one
            // centered group.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_4)))
            // The label is uppercased in code with Kotlin's locale-invariant uppercase(), so the
            // resource string can stay in normal case. The font size and line height take the
            // number from a Dp resource and reuse it as sp. For example, a size_14 of 14dp becomes
            // 14.sp, which then scales with the user's font setting.
            AutoSizeText(
                text = stringResource(R.string.clear_cart_title).uppercase(),
                fontSize = dimensionResource(R.dimen.size_14).value.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                color = colorResource(R.color.black),
                textAlign = TextAlign.Center
            )
        }
    }
    // End of MemoizedComposableLambda
}
