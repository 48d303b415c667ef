/*
 * Reacts to the prefilled flag. True opens the ticket for the selected id. False reloads equipment
 * and then categories, but only when an equipment outlet state exists; otherwise nothing happens.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import kotlin.jvm.functions.Function1

internal class ToggleHandler(private val owner: CreateTicketActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(isPrefilled: Boolean) {
        if (isPrefilled) {
            CreateTicketActivity.openTicket(owner, CreateTicketActivity.getSelectedId(owner))
        } else if (CreateTicketActivity.getEquipmentOutletState(owner) != null) {
            // Equipment is requested before categories, and the outlet state is read again rather
            // than reused from the null check.
            CreateTicketActivity.getViewModel(owner)
                .loadEquipment(
                    CreateTicketActivity.getEquipmentOutletState(owner),
                    CreateTicketActivity.getSelectedId(owner)
                )
            CreateTicketActivity.getViewModel(owner)
                .loadCategories(
                    CreateTicketActivity.getCategoryId(owner),
                    CreateTicketActivity.getSubcategoryId(owner)
                )
        }
    }

}
