/*
 * Exposes the fragment's TopAppBarContent composable as a callable object that takes no arguments.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.runtime.Composable

class OutletsTopAppBarContent(
    private val fragment: OutletsFragment
) {

    @Composable
    operator fun invoke() =
        fragment.TopAppBarContent()

}
