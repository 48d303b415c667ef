/*
 * Sends navigation requests from the review-order screen to activities, and lets the base mediator
 * try each identifier first. A request matches only when both its identifier and its argument
 * count fit a branch. Each handled case starts an activity and returns true; anything else returns
 * false.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import android.content.Context
import android.content.Intent

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity

/**
 * ReviewOrderMediator class.
 *
 * Handles the navigation of Review Order
 *
 */
internal class ReviewOrderMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        } else if (identifier == TO_THANK_YOU && objects.size == 2) {
            val intent = Intent(context, ThankYouActivity::class.java)
            // Both casts throw if an argument is null or is not a String.
            intent.putExtra(ADD_ITEM_TICKET_NUMBER_TAG, objects[0] as String)
            intent.putExtra(ADD_ITEM_FEATURE_TYPE_TAG, objects[1] as String)
            context.startActivity(intent)
            return true
        } else if (identifier == TO_EQUIPMENT_TAB && objects.isEmpty()) {
            val intent = Intent(context, HomeActivity::class.java)
            // Used together with SINGLE_TOP, this reuses an existing HomeActivity in the task and
            // finishes any activities above it, rather than stacking a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("TAB_ITEM", R.id.equipmentFragment)
            context.startActivity(intent)
            return true
        }

        // Reached for unknown identifiers or wrong argument counts, for example TO_THANK_YOU with
        // only one argument.
        return false

    }

    companion object {
        const val TO_THANK_YOU = "TO_THANK_YOU"
        const val TO_EQUIPMENT_TAB = "TO_EQUIPMENT_TAB"
        const val ADD_ITEM_TICKET_NUMBER_TAG = "TICKET_NUMBER"
        const val ADD_ITEM_FEATURE_TYPE_TAG = "CREATE_TICKET_FEATURE_TYPE"
    }

}
