/*
 * Holds the composable lambdas for the pair dispenser troubleshooting toolbar as top-level values:
 * one draws the title from a string resource and the other the back arrow icon.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText

internal val toolbarTitleLambda: @Composable () -> Unit = {
    GetToolBarHeaderText(stringResource(R.string.pairDispenserTroubleshootingTitle))
}

/**
 * The auto-mirrored arrow flips direction in right-to-left layouts.
 */
internal val backButtonLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Action bar Back Button")
}
