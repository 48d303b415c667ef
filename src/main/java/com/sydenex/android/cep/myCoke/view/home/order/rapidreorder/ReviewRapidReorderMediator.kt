/*
 * Turns a navigation identifier plus positional arguments into an activity launch. The base
 * mediator gets the first chance to handle each call. Only two destinations are matched here, each
 * by its identifier and exact argument count. Any other call is logged and returns false.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import android.content.Context
import android.content.Intent
import androidx.compose.animation.ExperimentalAnimationApi
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.view.home.orderConfirmation.OrderConfirmationActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class ReviewRapidReorderMediator : BaseMediator() {

    /**
     * Directs to the given destination.
     *
     * @param context the context of the activity.
     * @param identifier the identifier of the destination.
     * @param objects the optional parameters.
     * @return true if handled, false otherwise.
     */
    @ExperimentalAnimationApi
    override fun navigate(
            context: Context,
            identifier: String,
            vararg objects: Any): Boolean {
        // Base handling wins, so if the base mediator also accepts one of these identifiers, the
        // branches below never run.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }

        LogUtil.i("Going $identifier with ${objects.size} parameters")
        // The match needs both the identifier and the argument count, so TO_ABOUT_RAPID_REORDER
        // called with one argument falls through to the else branch and returns false.
        return if (identifier == "TO_ABOUT_RAPID_REORDER" && objects.isEmpty()) {
            val aboutRapidReorderIntent = Intent(context, AboutRapidReorderActivity::class.java)
            context.startActivity(aboutRapidReorderIntent)
            true
        } else if (identifier == "TO_ORDER_CONFIRMATION" && objects.size == 5) {
            val orderConfirmationIntent = Intent(context, OrderConfirmationActivity::class.java)
            orderConfirmationIntent.putExtra("ORDER_CONFIRMATION_DATE",
                                             objects[0] as Long)
            orderConfirmationIntent.putExtra("ORDER_CONFIRMATION_ID",
                                             objects[1] as String)
            orderConfirmationIntent.putExtra("PO_NUMBER_CONTENT", objects[2] as String)
            orderConfirmationIntent.putExtra("TOTAL_VALUE", objects[3] as String)
            orderConfirmationIntent.putExtra("PAYMENT_METHOD_CONTENT",
                                             objects[4] as OrderPayment)
            context.startActivity(orderConfirmationIntent)
            true
        } else {
            // Locale.US keeps the %d count formatted the same way whatever the device locale is.
            val message = String.format(Locale.US,
                    "Could not trigger new intent %s and %d parameters",
                    identifier, objects.size)
            LogUtil.i(message)
            // Returning false tells the caller that nothing was started for this identifier.
            false
        }
    }

    companion object
}
