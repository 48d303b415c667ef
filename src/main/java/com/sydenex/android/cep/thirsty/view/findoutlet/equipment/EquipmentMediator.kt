/*
 * Routes navigation identifiers to activity launches, giving the base mediator the first chance.
 * Each route needs a matching identifier and an exact argument count. Positional arguments are
 * cast and copied into intent extras under the companion's keys. The method returns true once an
 * activity is started, and false when no route matches, so the caller can tell the request went
 * unhandled.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.est.createticket.CreateTicketActivity
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestActivity

class EquipmentMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // If the base mediator handles the identifier, none of the routes below run.
        if (super.navigate(context, identifier, *objects)) return true
        when {
            // The argument count must match exactly, so TO_THANK_YOU with any argument falls
            // through and the method returns false.
            identifier == TO_THANK_YOU && objects.isEmpty() -> {
                context.startActivity(Intent(context, ThankYouActivity::class.java))
                return true
            }
            identifier == TO_EQUIPMENT_TAB && objects.isEmpty() -> {
                val intent = Intent(context, HomeActivity::class.java)
                // CLEAR_TOP together with SINGLE_TOP makes Android finish the activities above an
                // existing HomeActivity and hand it this intent, rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // TAB_ITEM carries the resource id of the equipment tab to select.
                intent.putExtra(TAB_ITEM, R.id.equipmentFragment)
                context.startActivity(intent)
                return true
            }
            // The positional contract is: index 0 is the outlet UI state and indices 1 to 8 are
            // Strings in the order below. A wrong type or a null at any of these casts throws
            // before any activity starts.
            identifier == TO_CREATE_TICKET && objects.size == 10 -> {
                val intent = Intent(context, CreateTicketActivity::class.java)
                intent.putExtra(EXTRA_OUTLET, objects[0] as EquipmentOutletUiState)
                intent.putExtra(EXTRA_NOT_LISTED_MSG, objects[1] as String)
                intent.putExtra(
                    EXTRA_SERIAL_NUMBER,
                    objects[2] as String
                )
                intent.putExtra(EXTRA_EQUIPMENT_LABEL, objects[3] as String)
                intent.putExtra(EXTRA_EQUIPMENT_VALUE, objects[4] as String)
                intent.putExtra(
                    EXTRA_CREATE_TICKET_FEATURE_TYPE,
                    objects[5] as String
                )
                intent.putExtra(EXTRA_EQUIPMENT_SOURCE_TYPE, objects[6] as String)
                intent.putExtra(EXTRA_EQUIPMENT_LOCATION, objects[7] as String)
                intent.putExtra(EXTRA_EQUIPMENT_DISPLAY_LABEL, objects[8] as String)
                context.startActivity(intent)
                return true
            }
            // Uses the same layout as the create-ticket route, plus index 9, which is read as the
            // trouble code.
            identifier == TO_PLANNED_REQUEST && objects.size == 10 -> {
                val intent = Intent(context, PlannedRequestActivity::class.java)
                intent.putExtra(EXTRA_OUTLET, objects[0] as EquipmentOutletUiState)
                intent.putExtra(EXTRA_NOT_LISTED_MSG, objects[1] as String)
                intent.putExtra(
                    EXTRA_SERIAL_NUMBER,
                    objects[2] as String
                )
                intent.putExtra(EXTRA_EQUIPMENT_LABEL, objects[3] as String)
                intent.putExtra(EXTRA_EQUIPMENT_VALUE, objects[4] as String)
                intent.putExtra(
                    EXTRA_CREATE_TICKET_FEATURE_TYPE,
                    objects[5] as String
                )
                intent.putExtra(
                    EXTRA_EQUIPMENT_SOURCE_TYPE,
                    objects[6] as String
                )
                intent.putExtra(
                    EXTRA_EQUIPMENT_LOCATION,
                    objects[7] as String
                )
                intent.putExtra(EXTRA_EQUIPMENT_DISPLAY_LABEL, objects[8] as String)
                // The trouble code is put only on planned-request launches.
                intent.putExtra(
                    EXTRA_EQUIPMENT_TROUBLE_CODE,
                    objects[9] as String
                )
                context.startActivity(intent)
                return true
            }
        }
        // Reached for an unknown identifier or a known identifier with the wrong argument count.
        return false
    }

    /**
     * Holds the route identifiers and the intent extra keys used by this mediator.
     */
    companion object {
        const val TO_THANK_YOU = "TO_THANK_YOU"
        const val TO_EQUIPMENT_TAB = "TO_EQUIPMENT_TAB"
        const val TO_CREATE_TICKET = "TO_CREATE_TICKET"
        const val TO_PLANNED_REQUEST = "TO_PLANNED_REQUEST"
        const val TAB_ITEM = "TAB_ITEM"
        const val EXTRA_EQUIPMENT_TROUBLE_CODE = "EQUIPMENT_TROUBLE_CODE"
        const val EXTRA_CREATE_TICKET_FEATURE_TYPE = "CREATE_TICKET_FEATURE_TYPE"
        const val EXTRA_NOT_LISTED_MSG = "EQUIPMENT_NOT_LISTED_MSG"
        const val EXTRA_OUTLET = "OUTLET"
        const val EXTRA_EQUIPMENT_LABEL = "EQUIPMENT_LABEL"
        const val EXTRA_EQUIPMENT_VALUE = "EQUIPMENT_VALUE"
        const val EXTRA_EQUIPMENT_DISPLAY_LABEL = "EQUIPMENT_DISPLAY_LABEL"
        const val EXTRA_EQUIPMENT_SOURCE_TYPE = "EQUIPMENT_SOURCE_TYPE"
        const val EXTRA_EQUIPMENT_LOCATION = "EQUIPMENT_LOCATION"
        const val EXTRA_SERIAL_NUMBER = "EQUIPMENT_SERIAL_NUMBER"
    }
}
