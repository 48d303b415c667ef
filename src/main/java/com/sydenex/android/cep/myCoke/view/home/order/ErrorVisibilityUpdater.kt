package com.sydenex.android.cep.myCoke.view.home.order

import android.view.View

class ErrorVisibilityUpdater(private val fragment: OrderFragment) {

    /**
     * The branches mirror each other: an error shows only errorDescription, and otherwise
     * errorDescription is hidden while the other four views are shown. A null binding makes every
     * assignment a no-op.
     */
    operator fun invoke(isError: Boolean) {
        if (isError) {
            fragment.binding?.ordersFeatureErrorBinding?.errorDescription?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.emptyTitle?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.errorDescriptionOne?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.errorDescriptionTwo?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.loginButton?.visibility =
                View.GONE
        } else {
            fragment.binding?.ordersFeatureErrorBinding?.errorDescription?.visibility =
                View.GONE
            fragment.binding?.ordersFeatureErrorBinding?.emptyTitle?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.errorDescriptionOne?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.errorDescriptionTwo?.visibility =
                View.VISIBLE
            fragment.binding?.ordersFeatureErrorBinding?.loginButton?.visibility =
                View.VISIBLE
        }
    }
}
