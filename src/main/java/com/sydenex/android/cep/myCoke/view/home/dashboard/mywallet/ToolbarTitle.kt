/*
 * Renders the wallet toolbar heading by resolving the my_wallet string resource and passing it to
 * the shared header-text component.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText

internal val toolbarTitle: @Composable () -> Unit = {
    GetToolBarHeaderText(stringResource(id = R.string.my_wallet))
}
