/*
 * Lists the states the freestyle screen can be in: loading, empty, failed with an FCException, or
 * available. The available state carries the selected outlet, all outlets, the dispensers and the
 * row models for the list.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

sealed class FreestyleState {
    @StabilityInferred(parameters = 1)
    class Loading() : FreestyleState() {
        companion object {
            /**
             * A shared instance; since Loading is a plain class, equality is by reference, so a
             * freshly built Loading() is not equal to this one.
             */
            val LOADING = Loading()
        }
    }

    @StabilityInferred(parameters = 1)
    class Empty() : FreestyleState() {
        companion object {
            val EMPTY = Empty()
        }
    }

    @StabilityInferred(parameters = 0)
    data class Error(val exception: FCException) : FreestyleState()

    @StabilityInferred(parameters = 0)
    data class Available(
        val selected: EquipmentOutletUiState,
        val outlets: List<EquipmentOutletUiState>,
        val dispensers: List<FreestyleDispenser>,
        val itemModelList: List<FreestyleItemModel>
    ) : FreestyleState()
}
