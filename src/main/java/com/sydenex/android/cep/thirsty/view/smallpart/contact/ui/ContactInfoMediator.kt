/*
 * Routes navigation requests from the contact-information screen to the review-order screen, the
 * home screen's equipment tab or delivery notes, after letting the base mediator try first. Routes
 * fire only with no extra arguments; anything else returns false.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.smallpart.deliverynotes.DeliveryNotes
import com.sydenex.android.cep.thirsty.view.smallpart.review.ui.ReviewOrderActivity

class ContactInfoMediator : BaseMediator() {

    override fun navigate(
        context: Context,
        identifier: String,
        vararg objects: Any?
    ): Boolean {
        if (super.navigate(context, identifier, *objects))
            return true
        // Identifier strings are matched exactly, including case, so the delivery-notes key here
        // differs from the one SmallPartMediator accepts.
        when (identifier) {

            "TO_REVIEW_ORDER" -> {
                if (objects.size == 0) {
                    context.startActivity(Intent(context, ReviewOrderActivity::class.java))
                    return true
                }
            }

            "TO_EQUIPMENT_TAB" -> {
                if (objects.size == 0) {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Puts the equipment fragment's resource id under the TAB_ITEM key for
                    // HomeActivity to read.
                    intent.putExtra("TAB_ITEM",  R.id.equipmentFragment)
                    context.startActivity(intent)
                    return true
                }
            }

            "TO_Delivery_Notes_screen" -> {
                if (objects.size == 0) {
                    context.startActivity(Intent(context, DeliveryNotes::class.java))
                    return true
                }
            }
        }
        return false
    }

    companion object
}
