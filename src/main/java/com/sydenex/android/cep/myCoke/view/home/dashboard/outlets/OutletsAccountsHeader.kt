/*
 * Shows the localized accounts title as a toolbar header. The box stretches to the full available
 * width and pins the header to its top-start corner.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText

internal object OutletsAccountsHeader {
    @Composable
    operator fun invoke() =
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // stringResource looks up the title text at composition time, so it follows the
            // current locale.
            GetToolBarHeaderText(stringResource(R.string.accounts))
        }
}
