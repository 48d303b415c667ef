/*
 * Shows an order's product rows and totals, and on the confirmation screen swaps several amount
 * labels for loading placeholders. setLifecycleOwner must be called first: it inflates the layout
 * into this view and creates the binding, and until then every other setter does nothing.
 * setMOCEnable and setRapidOrder only write the subtotalVisible and discountVisible binding
 * variables. setProductsInfoModel observes the LiveData. On each emission it rebuilds the inner
 * ProductsInfoRecyclerView and passes it the subtotalVisible value current at that moment as the
 * rapid-order flag, so setMOCEnable has to run before an emission to affect it.
 */
package com.sydenex.android.cep.myCoke.view.components.productsInfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.sydenex.android.cep.R
import com.sydenex.android.cep.ReviewOrderProductsInfoBinding
import com.sydenex.android.loggingsdk.util.LogUtil

class ProductsInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null until setLifecycleOwner runs. Every other method checks it and returns without effect
     * while it is null.
     */
    private var binding: ReviewOrderProductsInfoBinding? = null

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        LogUtil.i("ReviewOrderProductsInfo: setLifecycleOwner")
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // and the returned binding refers to it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.mc_products_info, this, true
        )
        binding?.lifecycleOwner = lifecycleOwner
    }

    fun setMOCEnable(isMOCEnable: Boolean) {
        binding?.let {
            // The flag is written only once a lifecycle owner is set, and only setLifecycleOwner
            // sets one.
            if (it.lifecycleOwner != null) {
                it.subtotalVisible = isMOCEnable
            }
        }
    }

    fun setProductsInfoModel(productsInfoModel: LiveData<ProductsInfoModel>) {
        binding?.let { binding ->
            val lifecycleOwner = binding.lifecycleOwner ?: return

            // The observer stays registered for the owner's lifetime. Each emission replaces the
            // recycler's adapter and the productsInfo binding variable.
            productsInfoModel.observe(lifecycleOwner) { model ->
                binding.productsRecycler.setup(lifecycleOwner, model.items,
                    binding.subtotalVisible == true,
                    isConfirmation = model.isConfirmationScreen
                )
                binding.productsInfo = model

                // On the confirmation screen every loading placeholder is shown and the matching
                // amount views are hidden; otherwise the reverse.
                if (model.isConfirmationScreen) {
                    binding.loadingTax.visibility = View.VISIBLE
                    binding.savingsLabel.visibility = View.GONE
                    binding.loadingTotal.visibility = View.VISIBLE
                    binding.taxLabel.visibility = View.GONE
                    // Savings views change only when there is a positive saving; otherwise they
                    // keep their current visibility.
                    if (model.hasYouSaved) {
                        binding.loadingSavings.visibility = View.VISIBLE
                        binding.savingsValue.visibility = View.GONE
                    }
                    binding.loadingSubtotal.visibility = View.VISIBLE
                    binding.discountText.visibility = View.GONE
                    binding.loadingDelivery.visibility = View.VISIBLE
                    binding.deliveryLabel.visibility = View.GONE
                    binding.loadingDiscount.visibility = View.VISIBLE
                    binding.valueText.visibility = View.GONE
                } else {
                    binding.loadingTax.visibility = View.GONE
                    binding.savingsLabel.visibility = View.VISIBLE
                    binding.loadingTotal.visibility = View.GONE
                    binding.taxLabel.visibility = View.VISIBLE
                    if (model.hasYouSaved) {
                        binding.loadingSavings.visibility = View.GONE
                        binding.savingsValue.visibility = View.VISIBLE
                    }
                    binding.loadingSubtotal.visibility = View.GONE
                    binding.discountText.visibility = View.VISIBLE
                    binding.loadingDelivery.visibility = View.GONE
                    binding.deliveryLabel.visibility = View.VISIBLE
                    binding.loadingDiscount.visibility = View.GONE
                    binding.valueText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Like setMOCEnable, this writes discountVisible only after setLifecycleOwner has run.
     */
    fun setRapidOrder(isRapidiOrder: Boolean) {
        binding?.let {
            if (it.lifecycleOwner != null) {
                it.discountVisible = isRapidiOrder
            }
        }
    }

}
