/*
 * Shows a placeholder card while order status is loading. newInstance only calls the constructor
 * and takes no arguments. onCreateView inflates the loading layout and starts the shimmer effect
 * on orderStatusCardShimmer. Nothing in this class stops the shimmer.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentOrderStatusLoadingCardBinding

class OrderStatusLoadingCardFragment : Fragment() {

    companion object {


        fun newInstance(): OrderStatusLoadingCardFragment {

            return OrderStatusLoadingCardFragment()

        }
    }

    lateinit var binding: ComponentOrderStatusLoadingCardBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.component_order_status_loading_card,
                        container,
                        false
                )
        binding.lifecycleOwner = this

        // Runs on every onCreateView, so a recreated view starts shimmering again without further
        // calls.
        binding.orderStatusCardShimmer.startShimmer()
        return binding.root
    }

}
