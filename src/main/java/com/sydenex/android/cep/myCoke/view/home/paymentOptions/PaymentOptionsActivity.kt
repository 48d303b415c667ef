/*
 * Lets the user choose a payment option for an order and hands the choice back. onCreate binds the
 * layout and adds a Save button to the toolbar. It then reads the offered options and the cart
 * items from the intent. With no options it marks the view signed in and hides Save; otherwise it
 * gives the options to the PaymentOptionsList fragment. Saving reads the selected option from that
 * fragment and either reopens OrderDetailsActivity with it or records analytics and returns it as
 * the activity result.
 */
package com.sydenex.android.cep.myCoke.view.home.paymentOptions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.PaymentOptionsActivityBinding
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.view.components.paymentOptions.PaymentOptionsList
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsActivity
import com.sydenex.android.loggingsdk.util.LogUtil

class PaymentOptionsActivity : BaseActivity() {

    private lateinit var binding: PaymentOptionsActivityBinding
    /**
     * Starts empty and is replaced only when the cart extra is an ArrayList; trackAddPaymentInfo
     * sends it as the "items" list.
     */
    private var orderItems = arrayListOf<Bundle>()

    /**
     * Save calls savePaymentOptions with no view, relying on its default null argument.
     */
    private fun setupSaveButton() {
        val actionBtnRight = binding.toolbar.rightButton

        actionBtnRight.setOnClickListener {
            savePaymentOptions()
        }
        actionBtnRight.text = getString(R.string.save)
        actionBtnRight.setTextColor(getColor(R.color.mc_red))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("Created with: $savedInstanceState")

        binding = DataBindingUtil.setContentView(this, R.layout.mc_activity_payment_options)
        val toolbar = binding.toolbar.toolbar
        super.setupToolbar(toolbar)
        setupSaveButton()

        setTitle(R.string.payment_options_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.lifecycleOwner = this

        val paymentOptions = intent.extras?.getParcelableArrayList<OrderPayment>("PAYMENT_METHOD_OPTIONS_LIST")

        // API 33 and later use the typed getSerializableExtra; older versions use the deprecated
        // untyped call with a safe cast. Both yield null when the extra is missing or is not an
        // ArrayList.
        val cartList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("CART_ITEM_ORDER_DETAILS_LIST", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("CART_ITEM_ORDER_DETAILS_LIST") as? ArrayList<*>
        }

        if (cartList is ArrayList<*>) {
            // The extra is read a second time. The cast to ArrayList<Bundle> checks only that it
            // is an ArrayList, because generic element types are erased at runtime.
            orderItems = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("CART_ITEM_ORDER_DETAILS_LIST", ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("CART_ITEM_ORDER_DETAILS_LIST") as? ArrayList<*>
            }) as ArrayList<Bundle>
        }

        // A missing or empty options list sets isSignedIn to true and hides Save, so nothing can
        // be saved. Otherwise the fragment gets a copy of the list, if it is found.
        if (paymentOptions.isNullOrEmpty()) {
            binding.isSignedIn = true
            binding.toolbar.rightButton.visibility = View.GONE
        } else {
            binding.isSignedIn = false
            (supportFragmentManager.findFragmentById(R.id.payment_options_component) as PaymentOptionsList?)?.setPayments(
                ArrayList(paymentOptions ?: emptyList())
            )
        }

    }

    /**
     * Takes a View so it can serve as a click handler. When navigateTo returns false, a
     * browser-not-found dialog is shown instead.
     */
    fun goToMyCokeSite(view: View) {
        LogUtil.i("Go to website: $view")
        if (!BaseMediator().navigateTo(this, "TO_MC_SITE_OUTLETS")) {
            showMissingBrowserError(
                getString(R.string.browser_not_found_title),
                getString(R.string.browser_not_found_message),
                getString(R.string.ok)
            )
        }
    }

    /**
     * paymentOption is null when the fragment with the payment_options_component id is not found.
     */
    fun savePaymentOptions(v: View? = null) {
        LogUtil.i("Save Payment Options $v")
        val fragment =
            supportFragmentManager.findFragmentById(R.id.payment_options_component) as PaymentOptionsList?
        val paymentOption = fragment?.getSelectedPaymentOption()

        // CLEAR_TOP with SINGLE_TOP brings an existing OrderDetailsActivity forward, drops the
        // activities above it, and delivers this intent to it instead of creating a new one. The
        // early return skips analytics on this path.
        if (intent.getStringExtra("To payment option on error") == "PAYMENT_VALUE") {
            startActivity(Intent(this, OrderDetailsActivity::class.java).apply {
                putExtra("PAYMENT_METHOD_OPTION_ITEM", paymentOption)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            })
            finish()
            return
        }


        // A null option is tracked with an empty payment type.
        trackAddPaymentInfo(paymentOption?.paymentType ?: "")  // Track payment type


        // This local intent shadows the activity's own intent and carries the selected option back
        // to whoever started this activity for a result.
        val intent = Intent()
        intent.putExtra("PAYMENT_METHOD_OPTION_ITEM", paymentOption)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Sends the cart bundles and the payment type together under the "add_payment_info" event.
     */
    fun trackAddPaymentInfo(paymentType: String) {
        val params = Bundle().apply {
            putParcelableArrayList("items", orderItems)
            putString("payment_type", paymentType)
        }
        Analytics.getInstance().trackEventBundle("add_payment_info", params)
    }
}
