/*
 * Turns named navigation requests from the order confirmation screen into activity launches. The
 * base mediator gets the first chance at every identifier. After that, the identifier and the
 * number of arguments together pick one of three routes. Two routes return to HomeActivity, and
 * one builds a back stack ending at the order details. navigate returns true when a route was
 * taken and false otherwise.
 */
package com.sydenex.android.cep.myCoke.view.home.orderConfirmation

import android.content.Context
import android.content.Intent

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationActivity
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryActivity

class OrderConfirmationMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // Identifiers handled by BaseMediator take priority and stop processing here.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        // The argument count is part of the match, so "TO_HOME" sent with any arguments falls
        // through to false.
        if (identifier == "TO_HOME" && objects.isEmpty()) {
            val homeIntent = Intent(context, HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and drops the activities
            // above it instead of stacking a new copy.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            context.startActivity(homeIntent)
            return true
        } else if (identifier == "ORDER_STATUS_DETAILS" && objects.size == 2) {
            val fragOrderHistory = Intent(context, HomeActivity::class.java)
            fragOrderHistory.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragOrderHistory.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // TAB_ITEM tells HomeActivity to open the account tab.
            fragOrderHistory.putExtra("TAB_ITEM", R.id.accountFragment)

            val intent = Intent(context, OrderHistoryActivity::class.java)
            // go to order detail
            val orderInformationActivity = Intent(context, OrderInformationActivity::class.java)
            orderInformationActivity.apply {
                putExtra("MODEL_KEY", objects[0] as String)
                putExtra(
                        "MODEL_REFERENCE_KEY",
                        objects[1] as String
                )
                putExtra("IS_CONFIRMATION_SCREEN", true)
            }

            // startActivities builds the stack in array order, so the details screen ends up on
            // top. Pressing back goes to order history, then to home.
            val intentArray = arrayOf(fragOrderHistory, intent, orderInformationActivity)
            context.startActivities(intentArray)

            return true

        } else if(identifier == "TO_CONTINUE_SHOPPING" && objects.isEmpty()) {
            val homeIntent = Intent(context, HomeActivity::class.java)
            homeIntent.run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Same reuse of HomeActivity as TO_HOME, but opening the order tab.
                putExtra("TAB_ITEM", R.id.orderFragment)
            }

            context.startActivity(homeIntent)
            return true
        }else
            return false


    }

    companion object
}
