package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

// Closes the hosting activity when tapped.
internal val backButton: @Composable () -> Unit = {
    val activity = LocalActivity.current as Activity
    IconButton(onClick = { activity.finish() }, content = backButtonIcon)
}
