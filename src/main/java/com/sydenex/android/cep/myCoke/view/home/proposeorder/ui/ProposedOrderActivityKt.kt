/*
 * Holds reusable composable lambdas for the proposed order screens: loading indicators, back and
 * close icons, and a transparent full-size overlay that swallows clicks. Each is a top-level
 * value, so every caller shares the same lambda instance.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.Loading

/**
 * Shows the shared Loading component; its content matches loadingPlaceholderLambda, so either fits
 * a loading slot.
 */
val loadingLambda: @Composable () -> Unit = { Loading()}

/**
 * Uses the auto-mirrored arrow, so it flips in right-to-left layouts; accessibility services read
 * the content description aloud.
 */
val backButtonLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Action bar Back Button"
    )
}

val loadingPlaceholderLambda: @Composable () -> Unit = { Loading() }

/**
 * Draws a drawable resource rather than a vector icon, so painterResource resolves it during
 * composition.
 */
val closeButtonLambda: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.ic_close_black),
        contentDescription = "Arrow close button"
    )
}

// Transparent full-size overlay that consumes clicks
val animatedVisibilityLambda: @Composable() AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(onClick = remember { {} })
            .background(Color.Transparent)
    ) {

    }
}
