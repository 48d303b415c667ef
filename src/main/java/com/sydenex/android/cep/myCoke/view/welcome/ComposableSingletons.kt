/*
 * Holds one shared, empty composable lambda, created once as a singleton field.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal object WelcomeLoginActivityKt {
        val `lambda-1`: @Composable () -> Unit = { }
    }
}
