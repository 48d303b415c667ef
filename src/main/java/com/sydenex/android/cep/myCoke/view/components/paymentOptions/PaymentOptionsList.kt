/*
 * A Fragment that shows the payment options. onCreateView inflates the layout, and
 * setupRecycleList attaches a vertical layout manager, a PaymentOptionsAdapter and a
 * StickyFooterItemDecoration. Row taps are logged to analytics and passed to the adapter's
 * selectPayment, while footer link taps try to navigate to the outlets site. setPayments and
 * getSelectedPaymentOption reach the adapter through binding, so they work only after onCreateView
 * has run.
 */
package com.sydenex.android.cep.myCoke.view.components.paymentOptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.ComponentPaymentListBinding
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.view.components.stickyFooterDecoration.StickyFooterItemDecoration
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class PaymentOptionsList : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComponentPaymentListBinding

    private fun setupRecycleList() {
        binding.paymentRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The fragment serves as the lifecycle owner for the row bindings, and the object below
        // handles row and footer taps.
        binding.paymentRecyclerView.adapter = PaymentOptionsAdapter(this,
            object : OnClickPaymentOption {
                override fun onFooterClick() {
                    LogUtil.i("PaymentOptions footer clicked")
                    // context is null once the fragment is detached, so the site is opened only
                    // while attached.
                    context?.let { context -> openMyCokeSite(context) }
                }

                override fun onItemClick(payment: OrderPayment?) {
                    LogUtil.i("PaymentOptions Item clicked component: onCreateView ${payment?.description}")
                    Analytics.getInstance().trackEventByKey("CHANGE_PAYMENT_OPTION")
                    // Fetches the adapter from the RecyclerView instead of keeping a field; the
                    // cast holds because setupRecycleList installed this type.
                    val adapter = binding.paymentRecyclerView.adapter as PaymentOptionsAdapter
                    adapter.selectPayment(payment)
                }
            })
        binding.paymentRecyclerView.addItemDecoration(StickyFooterItemDecoration())
    }

    fun getSelectedPaymentOption(): OrderPayment? {
        val adapter = binding.paymentRecyclerView.adapter as PaymentOptionsAdapter
        return adapter.getSelectedPayment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.i("PaymentOptionsList component: onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.component_payment_list, container, false)
        binding.lifecycleOwner = this
        setupRecycleList()
        return binding.root
    }

    fun openMyCokeSite(context: Context) {
        // When navigate reports false and the host is a BaseActivity, a missing-browser dialog is
        // shown; with any other host nothing happens.
        val canOpen = BaseMediator().navigate(context, "TO_MC_SITE_OUTLETS")
        if (!canOpen) {
            val hostActivity = activity
            if (hostActivity is BaseActivity) {
                hostActivity.showMissingBrowserError(context.getString(R.string.browser_not_found_title),
                    context.getString(R.string.browser_not_found_message),
                    context.getString(R.string.ok)
                )
            }
        }
    }

    fun setPayments(payments: ArrayList<OrderPayment>) {
        val adapter = binding.paymentRecyclerView.adapter as PaymentOptionsAdapter
        adapter.setPayments(payments)
    }
}
