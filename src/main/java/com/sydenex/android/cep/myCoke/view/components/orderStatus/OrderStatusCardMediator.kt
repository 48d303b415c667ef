/*
 * Routes navigation requests raised by the order status card. navigate gives BaseMediator the
 * first chance and returns true if it handled the request. Otherwise only ORDER_STATUS_DETAILS
 * with exactly two arguments starts OrderInformationActivity. Any other request is logged and
 * returns false.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationActivity
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderStatusCardMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        // A true result from the base class ends the call before this class looks at the
        // identifier.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going ${identifier} with ${objects.size} parameters")
        var result = false


        when (identifier) {

            "ORDER_STATUS_DETAILS" -> {
                // Any other count leaves result false; arguments that are not Strings make the
                // casts below throw.
                if (objects.size == 2) {
                    val intent = Intent(context, OrderInformationActivity::class.java)
                    // The extras use the literal keys MODEL_KEY and MODEL_REFERENCE_KEY, separate
                    // from the fragment's private constant of the same text.
                    intent.putExtra("MODEL_KEY", objects[0] as String)
                    intent.putExtra("MODEL_REFERENCE_KEY", objects[1] as String)
                    context.startActivity(intent)
                    result = true
                }
            }
        }

        if (result.not()) {
            LogUtil.i("Could not trigger new intent $identifier and ${objects.size} parameters")
        }


        return result
    }

}
