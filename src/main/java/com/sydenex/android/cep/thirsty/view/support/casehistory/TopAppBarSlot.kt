/*
 * Passes the top bar slot on to the screen's own TopAppBarContent, with the shared filter and
 * count states unchanged.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Helper composable for top app bar
 */
@Composable
fun TopAppBarSlot(
    screen: CaseHistoryFilterScreen,
    filterState: MutableState<Pair<Int, Int>>,
    countState: MutableIntState
) {
    screen.TopAppBarContent(filterState, countState)
}
