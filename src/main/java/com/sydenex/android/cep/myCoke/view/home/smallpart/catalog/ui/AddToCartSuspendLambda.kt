/*
 * Runs in the caller's coroutine scope: hands listState and that scope to handleFocusGained,
 * reports true through onAdd and sets flag before delayer and listState are called.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.runtime.MutableState

import components.handleFocusGained

import kotlinx.coroutines.CoroutineScope

import w0.y_2

import z0.c_2

internal suspend fun CoroutineScope.addToCart(
    listState: y_2,
    onAdd: (Boolean) -> Unit,
    flag: MutableState<Boolean>,
    delayer: c_2,
    index: Int
) {
    handleFocusGained(listState, this)
    onAdd(true)
    flag.value = true
    delayer.a()
    listState.k(index)
}
