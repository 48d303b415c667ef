/*
 * Models the catalog screen as exactly one of four states: loading, a list of items, an error
 * carrying its exception, or an empty list.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

sealed class SmallPartUIState {
    object Loading : SmallPartUIState()
    class Available(val items: List<SmallPartUiState>) : SmallPartUIState()
    class Error(val exception: FCException) : SmallPartUIState()
    object EmptyList : SmallPartUIState()
}
