/*
 * Describes the ingredients screen's possible states; only `Available` carries rows and only
 * `Error` carries a message.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

sealed class DispenserIngredientsState {
    object Loading : DispenserIngredientsState()
    object Sort : DispenserIngredientsState()
    data class Available(val items: List<DispenserIngredientsModel>) : DispenserIngredientsState()
    data class Error(val message: String) : DispenserIngredientsState()
}
