package com.sydenex.android.cep.myCoke.view.home.settings.editPhone

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R

// Holds the back arrow icon content
object EditPhoneActivityKt {

    /**
     * Back arrow icon
     */
    val icon_back_arrow: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Arrow back button"
        )
    }
}
