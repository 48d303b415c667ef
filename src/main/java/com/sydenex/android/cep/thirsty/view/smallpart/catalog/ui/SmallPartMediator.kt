/*
 * Routes named navigation requests from the catalog screen to contact information, delivery notes
 * or the home screen's equipment tab. Each route fires only when no arguments are passed. The
 * companion also keeps an item list and a string map shared by all instances.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.smallpart.contact.ui.ContactInformationActivity
import com.sydenex.android.cep.thirsty.view.smallpart.deliverynotes.DeliveryNotes

class SmallPartMediator : BaseMediator() {

    override fun navigate(
        context: Context, identifier: String, vararg objects: Any?
    ): Boolean {
        // The base mediator gets first claim, so identifiers it handles never reach the cases
        // below.
        if (super.navigate(context, identifier, *objects))
            return true
        when (identifier) {
            "TO_CONTACT_INFO" -> {
                if (objects.size == 0) {
                    context.startActivity(Intent(context, ContactInformationActivity::class.java))
                    return true
                }
            }

            "TO_Delivery_Notes" -> {
                if (objects.size == 0) {
                    context.startActivity(Intent(context, DeliveryNotes::class.java))
                    return true
                }
            }

            "TO_EQUIPMENT_TAB" -> {
                if (objects.size == 0) {
                    val intent = Intent(context, HomeActivity::class.java)
                    // Together with SINGLE_TOP, an existing HomeActivity in the task is reused and
                    // the activities above it are cleared, rather than a new one being stacked on
                    // top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("TAB_ITEM", R.id.equipmentFragment)
                    context.startActivity(intent)
                    return true
                }
            }

        }
        // Reached for unknown identifiers and for known ones given arguments.
        return false
    }

    companion object {
        var items = listOf<SmallPartUiState>()
        var cache: MutableMap<String, String> = mutableMapOf()
    }

}
