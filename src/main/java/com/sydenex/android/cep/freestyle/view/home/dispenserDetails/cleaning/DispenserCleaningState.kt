/*
 * States of the cleaning screen: Loading, Available with the rows in display order, or Error with
 * a message.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

internal sealed class DispenserCleaningState {
    internal object Loading : DispenserCleaningState()
    internal data class Available(val items: List<DispenserCleaningModel>) : DispenserCleaningState()
    internal data class Error(val message: String) : DispenserCleaningState()
}
