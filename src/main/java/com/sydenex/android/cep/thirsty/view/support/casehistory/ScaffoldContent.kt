/*
 * Wraps the filter screen in a white Scaffold. The same screen, filter state and count state go to
 * both the top bar and the body, so a change made in one is seen by the other.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R

/**
 * Helper composable for scaffold content
 */
@Composable
fun ScaffoldContent(
    screen: CaseHistoryFilterScreen,
    filterState: MutableState<Pair<Int, Int>>,
    countState: MutableIntState
) {
    Scaffold(
        topBar = { TopAppBarSlot(screen, filterState, countState) },
        backgroundColor = colorResource(R.color.white),
        content = { paddingValues ->
            ContentSlot(screen, filterState, countState, paddingValues)
        }
    )
}
