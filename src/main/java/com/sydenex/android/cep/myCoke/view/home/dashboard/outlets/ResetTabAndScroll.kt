/*
 * Resets the outlets tabs to the first one: invoke sets the shared index to 0, then suspends while
 * the pager jumps to page 0.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

class ResetTabAndScroll(
    private val pagerState: PagerState,
    private val selectedTabIndex: MutableIntState
) {
    suspend operator fun invoke() {
        selectedTabIndex.intValue = 0
        pagerState.scrollToPage(0)
    }
}
