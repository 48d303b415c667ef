/*
 * Callback for a click on an about row, carrying that row's model.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

interface DispenserAboutEvent {

    fun onItemClick(item: DispenserAboutModel)

}
