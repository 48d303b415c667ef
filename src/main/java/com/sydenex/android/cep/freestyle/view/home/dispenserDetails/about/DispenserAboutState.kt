/*
 * Lists the About screen states: normal display, failure, and each unpairing step from
 * confirmation to success.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

sealed class DispenserAboutState {
    object Available : DispenserAboutState()
    object Error : DispenserAboutState()
    object ConfirmUnpair : DispenserAboutState()
    object Unpairing : DispenserAboutState()
    object UnpairSuccess : DispenserAboutState()
}
