/*
 * Draws the settings top bar inside a full-width white surface with a drop shadow, and sends the
 * bar's back action to onBack.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar

@Composable
internal fun SettingScreenSurface(onBack: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = dimensionResource(id = R.dimen.size_4),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.size_0)
                ),
                clip = false
            ),
        color = colorResource(id = R.color.white)
    ) {
        AppTopBar(
            title = stringResource(id = R.string.settings_title),
            backAction = { onBack() }
        )
    }
}
