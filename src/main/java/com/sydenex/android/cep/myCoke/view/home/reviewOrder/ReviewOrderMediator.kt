/*
 * Turns a navigation identifier and positional arguments into activity launches from the
 * review-order screen. The base mediator gets the first chance. Only if it declines are the
 * identifiers here matched, each paired with an exact argument count. An unknown identifier or a
 * wrong count falls through to a log line and false. Arguments are cast by position, so callers
 * must pass them in the order and with the types read below.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.cep.myCoke.view.home.orderConfirmation.OrderConfirmationActivity
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsActivity
import com.sydenex.android.cep.myCoke.view.home.paymentOptions.PaymentOptionsActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

/** A class that implements the mediator between views */
class ReviewOrderMediator : BaseMediator() {
  /**
   * Given an intent identifier, it builds the desired intent with designed parameters
   *
   * @param context is the Activity context
   * @param identifier is the intent name
   * @param objects is the optional parameters to be passed to the desired intent
   * @return true if the intent was created without problems
   */
  override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
    // The base class handles shared routes first; if it returns true, none of the branches below
    // are tried.
    if (super.navigate(context, identifier, *objects))
      return true

    LogUtil.i("Going $identifier with ${objects.size} parameters")

    // Eight arguments select the full confirmation form: date as Long, then confirmation id, PO
    // number, total, payment, credit status, native-rate flag and reference id. A wrong type at
    // any position throws ClassCastException instead of returning false.
    if (identifier == "TO_ORDER_CONFIRMATION" && objects.size == CONFIRMATION_PARAMETER_COUNT) {
      val intent = Intent(context, OrderConfirmationActivity::class.java)
      intent.putExtra("ORDER_CONFIRMATION_DATE", objects[0] as Long)
      intent.putExtra("ORDER_CONFIRMATION_ID", objects[1] as String)
      intent.putExtra("PO_NUMBER_CONTENT", objects[2] as String)
      intent.putExtra("TOTAL_VALUE", objects[3] as String)
      intent.putExtra("PAYMENT_METHOD_CONTENT", objects[4] as OrderPayment)
      intent.putExtra("CREDIT_STATUS", objects[5] as String)
      intent.putExtra("NATIVE_RATE_FEATURE", objects[6] as Boolean)
      intent.putExtra("ORDER_REFERENCE_ID", objects[7] as String)
      context.startActivity(intent)
      return true
    } else if (identifier == "TO_ORDER_CONFIRMATION" && objects.size == 6) {
      val intent = Intent(context, OrderConfirmationActivity::class.java)
      intent.putExtra("PO_NUMBER_CONTENT", objects[0] as String)
      intent.putExtra("TOTAL_VALUE", objects[1] as String)
      intent.putExtra("PAYMENT_METHOD_CONTENT", objects[2] as OrderPayment)
      intent.putExtra("CREDIT_STATUS", objects[3] as String)
      intent.putExtra("NATIVE_RATE_FEATURE", objects[4] as Boolean)
      intent.putExtra("ORDER_REFERENCE_ID", objects[5] as String)
      context.startActivity(intent)
      return true
    } else if (identifier == "TO_ORDER_DETAILS_PO" && objects.size == 1) {
      val intent = Intent(context, OrderDetailsActivity::class.java)
      intent.putExtra("EDIT_PO_NUMBER_CONTENT", objects[0] as Boolean)
      // Together with SINGLE_TOP, this reuses an OrderDetailsActivity already on the back stack,
      // closes the activities above it and delivers this intent to that instance.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      context.startActivity(intent)
      return true
    } else if (identifier == "To cart" && objects.isEmpty()) {
      val myIntent = Intent(context, ShoppingCartActivity::class.java).apply { }
      val intent = Intent(context, HomeActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        putExtra("TAB_ITEM", R.id.orderFragment)
      }
      // startActivities stacks HomeActivity, opened on the order tab, beneath the cart, so leaving
      // the cart returns to that tab.
      context.startActivities(arrayOf(intent, myIntent))
      return true
    } else if (identifier == "To cart from review order" && objects.size == 1) {
      val intent = Intent(context, ShoppingCartActivity::class.java).apply {
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          putExtra("reorder flag", true)
      }
      context.startActivity(intent)
      return true
    }else if (identifier == "To payment option" && objects.size == 1) {
      val intent = Intent(context, PaymentOptionsActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        putExtra("To payment option on error", "PAYMENT_VALUE")
        putParcelableArrayListExtra(
          "PAYMENT_METHOD_OPTIONS_LIST",
          objects[0] as java.util.ArrayList<OrderPayment>
        )
      }
      context.startActivity(intent)
      return true
    } else
      LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))

    // Reached only when no branch matched, after the log line above.
    return false
  }

  companion object {
    /**
     * This must equal the number of positions read in the first confirmation branch, indexes 0
     * through 7.
     */
    const val CONFIRMATION_PARAMETER_COUNT = 8
  }
}
