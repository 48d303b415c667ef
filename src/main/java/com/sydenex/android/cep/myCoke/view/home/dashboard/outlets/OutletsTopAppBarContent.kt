package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.runtime.Composable

class OutletsTopAppBarContent(
    private val fragment: OutletsFragment
) : () -> Unit {

    /**
     * Only forwards to the fragment's TopAppBarContent composable.
     */
    @Composable
    override fun invoke() =
        fragment.TopAppBarContent()

}
