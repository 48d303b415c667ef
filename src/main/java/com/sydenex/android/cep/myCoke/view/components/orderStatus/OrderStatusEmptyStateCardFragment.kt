/*
 * Shows a fixed card from the empty-state layout, with no arguments, model or click handling.
 * newInstance only calls the constructor. onCreateView inflates the binding and returns its root.
 * The binding is public and lateinit, so reading it before onCreateView throws.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentOrderStatusEmptyStateCardBinding

class OrderStatusEmptyStateCardFragment : Fragment() {

    companion object {


        fun newInstance(): OrderStatusEmptyStateCardFragment {

            return OrderStatusEmptyStateCardFragment()

        }
    }

    lateinit var binding: ComponentOrderStatusEmptyStateCardBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.component_order_status_empty_state_card,
                        container,
                        false
                )
        // Binding expressions that use LiveData follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

}
