/*
 * Routes navigation requests from the order detail screen. The base mediator gets the first chance
 * at every identifier. Only "TO_REVIEW_ORDER" is handled here: its eight positional arguments are
 * packed into intent extras and ReviewOrderActivity is started. The result is true when a screen
 * was opened and false otherwise, with a log line for the false case.
 */
package com.sydenex.android.cep.myCoke.view.home.orderDetails

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.ReviewOrderActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class OrderDetailMediator: BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg param: Any): Boolean {
        // Identifiers the base class already handles stop here, so the same identifier can't
        // trigger both navigations.
        if (super.navigate(context, identifier, *param)) {
            return true
        }

        LogUtil.i("Going $identifier with ${param.size} parameters")
        val triggerNewIntent: Boolean =
            when (identifier) {
                "TO_REVIEW_ORDER" -> {
                    // The argument count must be exactly parameterCount. Any other count returns
                    // false without starting anything. A count of eight whose arguments have the
                    // wrong types throws ClassCastException at the failing cast instead of
                    // returning false.
                    if (param.size == parameterCount) {
                        val intent = Intent(context, ReviewOrderActivity::class.java)
                        intent.apply {
                            putExtra(
                                "DELIVERY_DATE_LONG",
                                param[0] as Long
                            )
                            putExtra("PICKUP_CANISTER", param[1] as Boolean)
                            putExtra(
                                "DELIVERY_NOTES_CONTENT",
                                param[2] as String
                            )
                            putExtra(
                                "PO_NUMBER_CONTENT",
                                param[3] as String
                            )
                            putExtra(
                                "PAYMENT_METHOD_CONTENT",
                                param[4] as OrderPayment
                            )
                            putExtra(
                                "DELIVERY_DATE_RANGE",
                                param[5] as String
                            )
                            // The date list goes through the plain putExtra overload as a
                            // Serializable ArrayList, unlike the payment list below.
                            putExtra(
                                "DELIVERY_DATE_RANGE_LIST",
                                param[6] as ArrayList<Date>
                            )
                            // This overload needs a list of Parcelable elements, so OrderPayment
                            // values travel as parcels.
                            putParcelableArrayListExtra(
                                "PAYMENT_MODE_LIST",
                                param[7] as ArrayList<OrderPayment>
                            )
                        }

                        context.startActivity(intent)
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }

        if (triggerNewIntent) {
            return true
        }

        // Reached both for unknown identifiers and for TO_REVIEW_ORDER with the wrong argument
        // count.
        LogUtil.i("Could not trigger new intent %s and %d parameters".format(Locale.US, identifier, param.size))
        return false
    }

    companion object {
        /**
         * Matches the indices 0 to 7 read in navigate; adding an extra means changing both.
         */
        const val parameterCount = 8
    }
}
