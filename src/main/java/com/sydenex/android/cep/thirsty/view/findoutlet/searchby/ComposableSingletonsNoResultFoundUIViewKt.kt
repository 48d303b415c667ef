package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One shared lambda, so the no-result header is never rebuilt per list.
 */
object ComposableSingletonsNoResultFoundUIViewKt {
    // List header shown when a search has no results.
    val lambda: @Composable LazyItemScope.() -> Unit = {
        TopHeaderForNoResult()
    }
}
