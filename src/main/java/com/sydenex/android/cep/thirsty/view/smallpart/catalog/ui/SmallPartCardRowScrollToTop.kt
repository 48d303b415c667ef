/*
 * When the scroll-to-top flag reads true, this jumps the list to its first item and then clears
 * the flag through the view model, so each request scrolls only once.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class SmallPartCardRowScrollToTop(private val listState:LazyListState,private val smallPartActivity: SmallPartActivity,private val scrollToTopBoolean:State<Boolean>){
    suspend operator fun invoke(){
        // Comparing with true lets a null or false value skip the scroll.
        if (SmallPartActivity.readBooleanValue(scrollToTopBoolean) == true) {
            listState.scrollToItem(0)
            SmallPartActivity.getViewModelOf(smallPartActivity).setScrollToTop(false)
        }
    }
}
