/*
 * Maps each list index to a null content type, though the item at that index is still looked up.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

class SmallPartItemContentType(
    private val items: List<SmallPartUiState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
