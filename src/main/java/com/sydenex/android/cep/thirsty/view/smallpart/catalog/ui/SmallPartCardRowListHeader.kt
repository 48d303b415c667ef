/*
 * Shows a lazy list header by passing the current, possibly null, itemTitle value to
 * SmallPartActivity.showListHeader, so the header recomposes whenever that title state changes.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class SmallPartCardRowListHeader(private val smallPartActivity: SmallPartActivity,private val itemTitle:State<String?>){
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope){
        SmallPartActivity.showListHeader(
            smallPartActivity,
            itemTitle.value
        )
    }
}
