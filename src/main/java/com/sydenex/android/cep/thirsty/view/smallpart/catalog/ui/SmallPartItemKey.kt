/*
 * Turns a list index into a row key by passing the index and the item at that index to keyOf.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

class SmallPartItemKey(
    private val keyOf: (index: Int, item: SmallPartUiState) -> Any,
    private val items: List<SmallPartUiState>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index])
}
