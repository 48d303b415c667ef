/*
 * Draws a one-dp tab-row divider line in the secondary_gray_50 color resource, which is resolved
 * at composition time.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R

internal object OutletsTabDivider {
    @Composable
    operator fun invoke() = TabRowDefaults.Divider(thickness = 1.dp, color = colorResource(R.color.secondary_gray_50))
}
