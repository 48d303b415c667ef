/*
 * Hosts the About screen in an edge-to-edge Compose window and passes it the installed app's
 * version name. The activity draws behind transparent system bars, then pads its content by the
 * system bar insets so nothing sits under them. The top-level composable lambdas supply the
 * toolbar title, a back arrow that finishes the hosting activity, and a top bar, as reusable slot
 * content.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.about

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light style keeps dark bar icons over the transparent bars, and the Column padding
        // below stops content from being drawn under them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )
        setContent {
            // This is read during composition, and a missing package info or version name falls
            // back to an empty string below.
            val applicationVersion = AppUtility.getPackageInfo(LocalContext.current)?.versionName
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                AboutScreen(cmsDate = applicationVersion ?: "")
            }
        }
    }
}

/**
 * It is stored as a composable lambda so it can be passed straight into a toolbar title slot.
 */
internal val aboutToolbarTitle: @Composable () -> Unit = {
    GetToolBarHeaderText(stringResource(R.string.about))
}

// Back button that closes the hosting activity.
internal val backNavigationIcon: @Composable () -> Unit = {
    val activity = LocalActivity.current
    IconButton(onClick = { activity?.finish() }, content = backArrowIcon)
}

/**
 * The text is the content description read by accessibility services.
 */
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Action bar Back Button")
}

internal val aboutTopBar: @Composable () -> Unit = {
    AddActionBar()
}
