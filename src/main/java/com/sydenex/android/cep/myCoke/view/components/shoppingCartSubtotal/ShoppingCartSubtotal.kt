/*
 * Shows a cart subtotal view that is built by one of two setup calls, each inflating a different
 * layout into this view. The first setup, which takes a UI state and a callback, fills the binding
 * and viewModel fields used by setActionEnabled, setLoading, setMinOrderQty and bindUiState, so it
 * must run before any of them. The second setup binds a subtotal LiveData through the layout's own
 * binding and leaves those fields unset. Both fetch the ViewModel from the activity, so every
 * component in one activity shares the same instance.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.ShoppingCartSubtotalBinding
import com.sydenex.android.cep.YourCartBottomSheetBinding
import com.sydenex.android.cep.base.infrastructure.components.FCButton
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel.SubTotalUIState

/**
 * Custom view component for shopping cart subtotal
 * to display different states of the subtotal
 */
class ShoppingCartSubtotal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Activity-scoped instance; only the state-based setup assigns it, so reading it earlier
     * throws.
     */
    lateinit var viewModel: ShoppingCartSubtotalViewModel
    private lateinit var binding: YourCartBottomSheetBinding

    fun setActionEnabled(enabled: Boolean) {
        binding.cancelButton.isEnabled = enabled
    }

    /**
     * Records the flag on the shared ViewModel and shows the root layout only while loading.
     */
    fun setLoading(isLoading: Boolean) {
        viewModel.updating = isLoading
        if (isLoading) binding.rootLayout.visibility = VISIBLE
        else binding.rootLayout.visibility = GONE
    }

    fun setMinOrderQty(minOrderQty: Int) {
        binding.itemCount = minOrderQty
    }

    /**
     * Binds UI state to the UI
     */
    fun bindUiState(subTotalUIState: SubTotalUIState?) {
        // Each matched state writes the same set of binding flags with its own values; a null
        // state, or one that is not matched, only hides the subtotal.
        when (subTotalUIState) {
            is SubTotalUIState.Loading -> {
                // Loading is the only branch that sets showMinimumQuantity to true.
                binding.showMinimumQuantity = true
                binding.priceLoading = false
                binding.subTotal = subTotalUIState.subTotalView
                binding.subtotalVisible = false
                // Cancel button enablement follows subTotalView.isActionButtonEnabled, not the
                // checkoutEnabled binding set below.
                setActionEnabled(subTotalUIState.subTotalView.isActionButtonEnabled)
                binding.checkoutEnabled = false
            }
            is SubTotalUIState.Success -> {
                binding.showMinimumQuantity = false
                // Success is the only branch that sets priceLoading to true.
                binding.priceLoading = true
                binding.subTotal = subTotalUIState.subTotalView
                binding.subtotalVisible = false
                setActionEnabled(subTotalUIState.subTotalView.isActionButtonEnabled)
                binding.checkoutEnabled = false
            }
            is SubTotalUIState.Failed -> {
                binding.showMinimumQuantity = false
                binding.priceLoading = false
                binding.subTotal = subTotalUIState.subTotalView
                // The subtotal stays visible for every failure except a CONA_ERROR technical
                // error.
                binding.subtotalVisible =
                    subTotalUIState.exception.errorType != TechnicalErrorType.CONA_ERROR
                setActionEnabled(subTotalUIState.subTotalView.isActionButtonEnabled)
                // Checkout is enabled only for missing AML data or a missing delivery date; the
                // other branches that set this flag turn it off.
                binding.checkoutEnabled =
                    subTotalUIState.exception.errorType == BusinessErrorType.MISSING_AML_DATA || subTotalUIState.exception.errorType == BusinessErrorType.MISSING_DELIVERY_DATE
            }
            is SubTotalUIState.Cancelled -> {
            }
            is SubTotalUIState.Modified -> {
                binding.showMinimumQuantity = false
                binding.priceLoading = false
                binding.subTotal = subTotalUIState.subTotalView
                binding.subtotalVisible = false
                setActionEnabled(subTotalUIState.subTotalView.isActionButtonEnabled)
                binding.checkoutEnabled = false
            }
            else -> {
                binding.subtotalVisible = false
            }
        }
    }

    /**
     * Setup for the component
     *
     * @param fragmentActivity Host activity used for inflation, view model and lifecycle
     * @param subTotalUIState The UI state that we should be binding
     * @param actionCallback Callback after the cancel or apply button is clicked
     */
    fun setup(
        fragmentActivity: FragmentActivity,
        subTotalUIState: SubTotalUIState?,
        actionCallback: ((Boolean) -> Unit)
    ) {
        // Attaches the bottom-sheet layout to this view and keeps its binding for the state
        // methods.
        this@ShoppingCartSubtotal.binding = DataBindingUtil.inflate(
            fragmentActivity.layoutInflater,
            R.layout.your_cart_bottom_sheet, this, true
        )
        this.viewModel =
            ViewModelProvider(fragmentActivity).get(ShoppingCartSubtotalViewModel::class.java)
        // Lets LiveData bound in the layout observe the activity's lifecycle.
        this.binding.lifecycleOwner = fragmentActivity
        bindUiState(subTotalUIState)

        // Action callbacks
        this.binding.cancelButton.setOnClickListener {
            // Only a click whose view is an FCButton reaches the callback; cancel passes false and
            // apply passes true.
            if (it is FCButton) {
                actionCallback.invoke(false)
            }
        }

        this.binding.applyButton.setOnClickListener {
            if (it is FCButton) {
                actionCallback.invoke(true)
            }
        }
    }
    /**
     * Sets up the component bound to the given subtotal live data
     */
    fun setup(
        fragmentActivity: FragmentActivity,
        modelLiveData: LiveData<ShoppingCartSubtotalModel>
    ) {
        // Kept in a local variable, so the binding field stays uninitialised on this path.
        val shoppingCartSubtotalBinding: ShoppingCartSubtotalBinding = DataBindingUtil.inflate(
            fragmentActivity.layoutInflater,
            R.layout.shopping_cart_subtotal_component, this, true
        )

        shoppingCartSubtotalBinding.subtotalViewModel = ViewModelProvider(fragmentActivity).get(
            ShoppingCartSubtotalViewModel::class.java
        )
        shoppingCartSubtotalBinding.lifecycleOwner = fragmentActivity
        // Sets the subtotal source on the shared ViewModel, so anything in this activity that
        // reads this property later gets this LiveData.
        shoppingCartSubtotalBinding.subtotalViewModel?.subtotal = modelLiveData
        shoppingCartSubtotalBinding.taxText.visibility = GONE

    }
}
