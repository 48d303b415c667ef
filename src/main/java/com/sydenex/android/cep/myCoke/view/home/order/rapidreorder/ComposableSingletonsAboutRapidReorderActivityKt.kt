/*
 * Holds three composable lambdas for a toolbar: a title read from a string resource, a back-arrow
 * icon, and a back button that uses that icon as its content and finishes the hosting activity.
 * Because backNavigationIcon passes backIcon as its content, any change to backIcon also changes
 * the button.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.activity.compose.LocalActivity
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText

/**
 * Composable pieces of the About Rapid Reorder toolbar.
 */
object ComposableSingletonsAboutRapidReorderActivityKt {

    /**
     * The title text is looked up with stringResource during composition, so it follows the
     * current resource configuration.
     */
    val toolbarTitle: @Composable () -> Unit = {
        GetToolBarHeaderText(stringResource(R.string.about_rapid_reorder))
    }

    /**
     * The content description is a fixed literal, so accessibility services read the same text in
     * every locale.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Action bar Back Button")
    }

    // Closes the hosting activity when the back button is pressed.
    val backNavigationIcon: @Composable () -> Unit = {
        val activity = LocalActivity.current
        IconButton(onClick = { activity?.finish() }, content = backIcon)
    }
}
