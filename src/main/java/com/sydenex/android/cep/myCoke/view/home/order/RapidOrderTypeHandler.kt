/*
 * Applies one rapid order type value to the order screen. Zero is ignored; an unauthenticated deep
 * link hides components whatever the type; type 4 hides the orders list, disables reorder and
 * clears the notification deep link; every other type shows the list filled with cards built for
 * that type and enables reorder, and types 3 and 8 then do extra deep-link work.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import android.view.View
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.view.components.rapidreorder.RapidOrderBuilderAdapter
import com.sydenex.android.loggingsdk.util.LogUtil

class RapidOrderTypeHandler(private val fragment: OrderFragment) {

    operator fun invoke(orderType: Int) {
        LogUtil.i("Rapid Order Type$orderType")
        // The log line runs first, so zero is logged; returning leaves every view as it was.
        if (orderType == 0) {
            return
        }

        // Checked before the type; a null home view model makes this false, so the type branches
        // run.
        if (fragment.homeViewModel?.deeplinkUnauthenticated == true) {
            fragment.hideComponents()
        } else {
            when (orderType) {
                4 -> {
                    fragment.binding?.recyclerViewOrders?.visibility = View.GONE
                    fragment.viewModel.apply {
                        setReorderEnabled(false)
                    }
                    fragment.clearNotificationDeepLink()
                }

                else -> {
                    fragment.binding?.recyclerViewOrders?.visibility = View.VISIBLE
                    // Cards are rebuilt from context, type and feature config on every value
                    // except 0 and 4, then the adapter is attached again.
                    fragment.adapter.setItemList(
                        RapidOrderBuilderAdapter.buildCards(
                            fragment.context,
                            orderType,
                            ApplicationEx.getInstance().getFeatureConfig()
                        )
                    )
                    fragment.binding?.recyclerViewOrders?.setAdapter(fragment.adapter)
                    fragment.viewModel.apply { setReorderEnabled(true) }
                    when (orderType) {
                        3 -> {
                            // Type 3 clears and then re-verifies the notification deep link, but
                            // only when the activity, its intent and the intent's action are all
                            // non-null.
                            fragment.activity?.let { activity ->
                                activity.intent?.let { intent ->
                                    intent.action?.let {
                                        fragment.clearNotificationDeepLink()
                                        fragment.verifyNotificationDeepLink()
                                    }
                                }
                            }
                        }

                        // Type 8 only clears the deep link; any other type stops after enabling
                        // reorder.
                        8 -> {
                            fragment.clearNotificationDeepLink()
                        }
                    }
                }
            }
        }
    }
}
