/*
 * Routes navigation requests by identifier, giving the base mediator first refusal before its own
 * check. A TO_SERVICE_TICKET request with exactly six arguments opens the ticket-creation screen,
 * passing those arguments as intent extras. It returns true when some branch handled the request
 * and false otherwise.
 */
package com.sydenex.android.cep.thirsty.view.est

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.CreateTicketActivity

class EquipmentDetailMediator : BaseMediator() {

    override fun navigate(
        context: Context,
        identifier: String,
        vararg objects: Any?
    ): Boolean {
        // If the base class handles the request, the identifiers below are never checked.
        if (super.navigate(context, identifier, *objects)) return true
        when {
            // Expects: outlet, not-listed message, serial number, label, value, feature type
            identifier == "TO_SERVICE_TICKET" && objects.size == 6 -> {
                context.startActivity(
                    Intent(context, CreateTicketActivity::class.java).apply {
                        // The size check does not check types: a mistyped argument throws
                        // ClassCastException and a null one throws NullPointerException, so
                        // callers must pass the six values in the listed order.
                        putExtra("OUTLET", objects[0] as EquipmentOutletUiState)
                        putExtra("EQUIPMENT_NOT_LISTED_MSG", objects[1] as String)
                        putExtra("EQUIPMENT_SERIAL_NUMBER", objects[2] as String)
                        putExtra("EQUIPMENT_LABEL", objects[3] as String)
                        putExtra("EQUIPMENT_VALUE", objects[4] as String)
                        putExtra("CREATE_TICKET_FEATURE_TYPE",objects[5] as String)
                    }
                )
            }
            else -> return false
        }
        // Reached only from the ticket branch, since the else branch returns false itself.
        return true
    }
    companion object
}
