/*
 * One menu entry opening a web page, shown by sign-in state.
 */
package com.sydenex.android.cep.myCoke.model

data class MenuItem(
    val title: String,
    val webViewUrl: String,
    val showAuthenticated: Boolean,
    val showNotAuthenticated: Boolean,
    val analyticsScreenName: String
)
