/*
 * Shows a product layout inside a cancelable Dialog and ties it to a ProductDialogViewModel scoped
 * to the activity. The constructor inflates the binding, gets the view model through a factory
 * that uses a VirtualCartRepository from the app database, and installs show and dismiss
 * listeners. While the dialog is showing, each new state from the view model drives the loading
 * indicator and whether the dialog can be cancelled. ERROR shows an analytics error, and
 * UNAUTHENTICATED is passed to the listener. Any other state dismisses the dialog, logs the
 * add-to-cart event, clears the selected product and notifies the listener.
 */
package com.sydenex.android.cep.myCoke.view.components.productDialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ProductDialogBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository

class ProductDialog(
    private val activity: BaseActivity,
    var listener: ProductDialogListener
) {
    lateinit var viewModel: ProductDialogViewModel
    /**
     * Created on first access, which happens in init when the content view is set, so the binding
     * exists before any other member uses it.
     */
    private val bindingLazy: Lazy<ProductDialogBinding> = lazy { inflateBinding() }
    val binding: ProductDialogBinding get() = bindingLazy.value
    private val dialogLazy: Lazy<Dialog> = lazy { createDialog() }
    val dialog: Dialog get() = dialogLazy.value
    /**
     * LiveData hands its current value to a newly added observer at once. This flag drops that one
     * replay so only states posted after showing are handled.
     */
    private var skipReplay = false
    private val stateObserver = Observer<ProductDialogStates?> {
        if (skipReplay) skipReplay = false else handleState(it)
    }

    init {
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        binding.lifecycleOwner = activity
        val virtualCartDao = AppDatabase.getDatabase(activity).getVirtualCartDao()
        val cartRepository = VirtualCartRepository(virtualCartDao)
        // The provider keeps one instance per activity, so the factory and its repository are used
        // only when no view model exists yet for this activity.
        viewModel = ViewModelProvider(
            activity,
            ProductDialogViewModelFactory(cartRepository)
        ).get(ProductDialogViewModel::class.java)
        binding.viewModel = viewModel
        binding.cartRepository = VirtualCartRepository(AppDatabase.getDatabase(activity).getVirtualCartDao())
        // Observed with the activity as owner only while the dialog is shown; the state already
        // held when showing starts is not handled again.
        dialog.setOnShowListener {
            // Example: if the last add ended in SUCCESS, states still holds SUCCESS. Without the
            // skip, showing again would replay it and immediately dismiss the dialog and track
            // another add.
            skipReplay = viewModel.states.value != null
            viewModel.states.observe(activity, stateObserver)
        }
        dialog.setOnDismissListener {
            // Reset so a dismiss that comes before the replay is consumed cannot swallow the first
            // real state of the next showing.
            skipReplay = false
            viewModel.states.removeObserver(stateObserver)
        }
        // Clicking the content layout closes the dialog like a cancel.
        binding.contentLayout.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Only sends the analytics event and does not change the cart. Does nothing when no product is
     * selected.
     */
    fun addToCart() {
        viewModel.selectedProduct.value?.let { product ->
            Analytics.getInstance().trackEventWithValues(
                "ADD_TO_CART_SINGLE_ITEM",
                product.sku,
                product.name,
                viewModel.quantity.value
            )
        }
    }

    private fun handleState(productDialogStates: ProductDialogStates?) {
        // The else branch handles SUCCESS and also a null state.
        when (productDialogStates) {
            ProductDialogStates.PENDING -> {
                binding.loading.show()
                // Made non-cancelable so back or outside taps cannot close the dialog while the
                // save is running.
                dialog.setCancelable(false)
            }
            ProductDialogStates.ERROR -> {
                activity.showAnalyticsError(AnalyticError(activity.getString(R.string.order_catalog_title), TechnicalErrorType.GENERIC.toString()), null, null)
                dialog.setCancelable(true)
                binding.loading.hide()
            }
            ProductDialogStates.UNAUTHENTICATED -> {
                listener.onUnauthenticated()
            }
            else -> {
                binding.loading.hide()
                dialog.setCancelable(true)
                dismissDialog()
                addToCart()
                // Cleared only after addToCart, which reads the selected product for its analytics
                // values.
                viewModel.selectedProduct.value = null
                listener.onProductAdded()
            }
        }
    }

    fun dismissDialog() {
        binding.loading.hide()
        dialog.dismiss()
    }

    private fun onCancelClick(v: View) {
        dismissDialog()
    }

    /**
     * Inflated without a parent because the root is attached later through setContentView.
     */
    private fun inflateBinding(): ProductDialogBinding {
        val layoutInflater = LayoutInflater.from(activity)
        return DataBindingUtil.inflate(layoutInflater, R.layout.dialog_product, null, false)
    }

    private fun createDialog(): Dialog {
        return Dialog(activity, R.style.FCAlertStyle)
    }

    val isShowing: Boolean
        get() = dialog.isShowing
}
