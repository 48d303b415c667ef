/*
 * Shows one order's status as a card built from a data-binding layout, with the order model passed
 * in through the fragment arguments by newInstance. onCreateView inflates the layout, binds the
 * model and wires the tracking-link click, so it must run before onViewCreated and onResume touch
 * the lateinit binding. onResume either hands the model to the view model for loading or rebinds
 * it directly, and it observes selectedOrder. onViewCreated makes a tap on the whole card open the
 * order details through the mediator and send an analytics event named after the status.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.databinding.ComponentOrderStatusCardBinding
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import androidx.core.os.BundleCompat

class OrderStatusCardFragment : Fragment() {

    companion object {

        private const val MODEL_KEY = "model"


        /**
         * The model is stored as a parcelable under MODEL_KEY, and this is the only way the card
         * gets it; a fragment built with the plain constructor binds a null model and its tracking
         * click receives an empty URL.
         */
        fun newInstance(orderStatusModel: OrderStatusModel): OrderStatusCardFragment {
            val args = Bundle()
            val fragment = OrderStatusCardFragment()
            args.putParcelable(MODEL_KEY, orderStatusModel)
            fragment.arguments = args
            return fragment

        }
    }

    /**
     * Lazy, so the mediator is only created on the first card tap.
     */
    private val mediator by lazy { OrderStatusCardMediator() }
    /**
     * Declared as the generic binding type, so every use casts to ComponentOrderStatusCardBinding;
     * reading it before onCreateView throws.
     */
    private lateinit var binding: ViewDataBinding


    private lateinit var viewModel: OrderStatusViewModel

    /**
     * Gives the localized title used as the analytics value; a null status or any type not listed
     * here yields an empty string.
     */
    private fun getOrderStatusName(orderStatusType: OrderStatusType?): String {
        return when (orderStatusType) {
            OrderStatusType.SUBMITTED ->
                getString(R.string.order_status_title_submitted)

            OrderStatusType.IN_RETRY ->
                getString(R.string.order_status_title_alert_in_retry)

            OrderStatusType.PREPARING ->
                getString(R.string.order_status_title_preparing)
            OrderStatusType.SCHEDULED ->
                getString(R.string.order_status_title_scheduled)

            OrderStatusType.DELIVERED ->
                getString(R.string.order_status_title_delivered)

            OrderStatusType.ALERT_NOT_PROCESSED ->
                getString(R.string.order_status_title_alert_not_processed)
            OrderStatusType.ORDER_IS_CANCELLED ->

                getString(R.string.order_status_title_cancelled)
            else ->
                ""
        }


    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Null when there are no arguments or no parcelable of this class under the key.
        val model = arguments?.let { BundleCompat.getParcelable(it, MODEL_KEY, OrderStatusModel::class.java) }
        // Providing from this fragment scopes the view model to the fragment, not to its view.
        viewModel =
                ViewModelProvider(this).get(OrderStatusViewModel::class.java)
        binding =
                DataBindingUtil.inflate(inflater, R.layout.component_order_status_card, container, false)
        (binding as ComponentOrderStatusCardBinding).orderStatusModel = model
        (binding as ComponentOrderStatusCardBinding).setClickListener {
            // A null model or a null firstTrackingUrl becomes an empty string, which
            // redirectToTrackingUrl ignores.
            redirectToTrackingUrl(it, model?.firstTrackingUrl ?: "")
        }
        // Lets LiveData used in binding expressions refresh the layout while this fragment is
        // active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val model = arguments?.let { BundleCompat.getParcelable(it, MODEL_KEY, OrderStatusModel::class.java) }
        LogUtil.i("onResume for card with order id ${model?.id ?: ""}")
        model?.also {

            // Load the order status if its tracking info is not updated yet
            if (model.trackingInfoUpdated.not()) {
                LogUtil.i(" Will loadOrderStatus for card with id ${model.id} ")

                // Only untracked models go to the view model; an already updated model is rebound
                // as is in the else branch.
                viewModel.loadOrderStatus(model)
            } else {
                (binding as ComponentOrderStatusCardBinding).orderStatusModel = model
            }
        }

        // onResume can run many times for one view, so old observers are removed first to keep a
        // single observer on selectedOrder.
        viewModel.selectedOrder.removeObservers(viewLifecycleOwner)
        // Null emissions are skipped; a non-null one rebinds the card with the model read from the
        // arguments.
        viewModel.selectedOrder.observe(viewLifecycleOwner, Observer {
            it?.also {
                (binding as ComponentOrderStatusCardBinding).orderStatusModel = model
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ComponentOrderStatusCardBinding).root.setOnClickListener {
            // Missing id or reference id become empty strings so exactly two objects are always
            // passed, which the mediator requires before it starts the details screen.
            mediator.navigate(
                it.context,
                "ORDER_STATUS_DETAILS",
                (binding as ComponentOrderStatusCardBinding).orderStatusModel?.id ?: "",
                (binding as ComponentOrderStatusCardBinding).orderStatusModel?.orderReferenceId ?: ""
            )
            // For example a DELIVERED status sends the delivered title as the value, and a null
            // status sends an empty string.
            Analytics.getInstance().trackEventWithValues("VIEW_ORDER_DETAILS", getOrderStatusName((binding as ComponentOrderStatusCardBinding).orderStatusModel?.statusType))

        }
    }

    /**
     * A null or empty URL does nothing; otherwise the URL goes to OrderInformationMediator with
     * TO_BROWSER, and a false result means no browser handled it.
     */
    private fun redirectToTrackingUrl(v: View, trackingUrl: String?) {
        trackingUrl?.takeUnless { it.isEmpty() }?.run {
            LogUtil.i("Redirect to external browser with track url $this")

            if (OrderInformationMediator().navigate(
                    v.context,
                    "TO_BROWSER",
                    this
                ).not()
            ) {
                // Reached only when navigate returns false.
                AppUtility.showSimpleAlertDialog(
                    v.context,
                    getString(R.string.browser_not_found_title),
                    getString(R.string.browser_not_found_message),
                    getString(R.string.ok)
                )
            }
        }

    }
}
