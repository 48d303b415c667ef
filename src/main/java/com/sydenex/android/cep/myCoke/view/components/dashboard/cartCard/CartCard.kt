/*
 * Dashboard card that inflates its cart layout into itself and binds it to a CartCardViewModel
 * scoped to the host fragment. It shows sync progress with a shimmer effect. setup must run first,
 * because it creates binding and viewModel. The observer and the click handler reach both through
 * null-safe calls, so before setup they do nothing.
 */
package com.sydenex.android.cep.myCoke.view.components.dashboard.cartCard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.CartCardBinding
import com.sydenex.android.cep.R
import com.sydenex.android.loggingsdk.util.LogUtil

class CartCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    var binding: CartCardBinding? = null
    var viewModel: CartCardViewModel? = null

    /**
     * Observes with the fragment's view lifecycle, so updates stop once the view is destroyed.
     * Each emission starts or stops the shimmer.
     */
    fun observeLoading(fragment: Fragment) {
        viewModel?.syncInProgress?.observe(fragment.viewLifecycleOwner,
            Observer { onLoadingChanged(this, it) })
    }

    fun setup(fragment: Fragment) {
        LogUtil.i("Cart card setup")

        binding = DataBindingUtil.inflate(
            fragment.layoutInflater,
            R.layout.dashboard_cart_card,
            this,
            true
        )
        // Scoped to the fragment, so the instance survives configuration changes and is shared
        // with other lookups from that fragment.
        viewModel = ViewModelProvider(fragment).get(CartCardViewModel::class.java)
        // Lets data-binding expressions in the layout follow the view model's LiveData.
        binding?.lifecycleOwner = fragment
        binding?.viewModel = viewModel
        this.observeLoading(fragment)
        binding?.root?.setOnClickListener { view ->
            onCartCardClicked(
                this,
                view
            )
        }
    }

    companion object {
        private fun onLoadingChanged(
            cpsCartCount: CartCard,
            loading: Boolean
        ) {
            LogUtil.i("Loading changed: $loading")
            if (loading) {
                cpsCartCount.binding?.shimmerLayout?.startShimmer()
            } else {
                cpsCartCount.binding?.shimmerLayout?.stopShimmer()
            }
        }

        private fun onCartCardClicked(
            cpsCartCount: CartCard,
            view: View
        ) {
            LogUtil.i("Cart card clicked, go to cart page")
            // Only open the cart once no synchronisation is running
            if (cpsCartCount.viewModel?.syncInProgress?.value == false) {
                CartCardMediator().navigate(view.context, "TO_CART")
            }
        }
    }
}
