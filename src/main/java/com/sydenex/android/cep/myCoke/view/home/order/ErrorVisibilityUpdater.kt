/*
 * Toggles the orders error views from one Boolean: true shows only the error description, false
 * hides it and shows the title, the two other descriptions and the button. Every access goes
 * through ?., so nothing changes while the binding, the error binding or a view is null.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import android.view.View

class ErrorVisibilityUpdater(private val fragment: OrderFragment) {

    operator fun invoke(isError: Boolean) {
        // True shows the single error description and hides the four views the false branch shows.
        if (isError) {
            fragment.binding?.ordersFeatureErrorBinding?.ordersErrorDescription?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.ordersEmptyTitle?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.ordersErrorDescriptionOne?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.ordersErrorDescriptionTwo?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.btnLoginMyCoke?.visibility =
                View.GONE
        } else {
            // Exact mirror of the true branch; the two branches must stay inverse so the two view
            // sets are never visible together.
            fragment.binding?.ordersFeatureErrorBinding?.ordersErrorDescription?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.ordersEmptyTitle?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.ordersErrorDescriptionOne?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.ordersErrorDescriptionTwo?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.btnLoginMyCoke?.visibility =
                View.VISIBLE
        }
    }
}
