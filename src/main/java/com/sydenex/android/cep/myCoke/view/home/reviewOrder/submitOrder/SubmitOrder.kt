/*
 * Custom ConstraintLayout that inflates one of two submit-order layouts into itself and binds it
 * to a SubmitOrderViewModel. Each setup overload inflates its layout, gets the activity-scoped
 * view model, hands it the live data and submit callback, and makes the activity the lifecycle
 * owner so bound LiveData refreshes the views. showYellowBanner and setMinOrderQty write to the
 * binding created by the three-argument setup, so that overload has to run before either of them.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.ReviewSubmitOrderBinding
import com.sydenex.android.cep.SubmitOrderBinding
import com.sydenex.android.cep.myCoke.model.OrderPayment

class SubmitOrder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    lateinit var binding: SubmitOrderBinding
    lateinit var reviewbinding: ReviewSubmitOrderBinding
    lateinit var viewModel: SubmitOrderViewModel

    fun showYellowBanner(isShowYellowBanner: Boolean) {
        // Skips the update if the three-argument setup has not run yet, because reading an
        // unassigned lateinit binding would throw.
        if (::binding.isInitialized) {
            binding.bannerVisible = isShowYellowBanner
        }
    }

    fun setMinOrderQty(minOrderQty: Int) {
        // Has no initialization check, so calling this before the three-argument setup throws
        // UninitializedPropertyAccessException.
        binding.remainingQuantity = minOrderQty
    }

    fun setup(
        fragmentActivity: FragmentActivity,
        submitOrderLiveData: LiveData<SubmitOrderModel>,
        onSubmitOrder: ReviewOrderSubmitOrder
    ) {
        // With attachToRoot set to true, the inflated layout becomes a child of this view, so each
        // setup call adds another child.
        binding = DataBindingUtil.inflate(
            fragmentActivity.layoutInflater,
            R.layout.review_order_submit_review_component,
            this,
            true
        )
        // The view model is scoped to the activity, so every SubmitOrder in the same activity
        // shares this instance and whatever fields were assigned to it last.
        binding.viewModel = ViewModelProvider(fragmentActivity).get(SubmitOrderViewModel::class.java)
        // Without a lifecycle owner, the LiveData bound in the layout would not push updates to
        // the views.
        binding.lifecycleOwner = fragmentActivity
        binding.viewModel?.submitOrderLiveData = submitOrderLiveData
        binding.viewModel?.onSubmitOrder = onSubmitOrder
    }

    fun setup(
        fragmentActivity: FragmentActivity,
        submitOrderLiveData: LiveData<SubmitOrderModel>,
        orderPayment: LiveData<OrderPayment?>,
        onSubmitOrder: ReviewOrderSubmitOrder
    ) {
        reviewbinding = DataBindingUtil.inflate(
            fragmentActivity.layoutInflater,
            R.layout.rapid_order_submit_review_component,
            this,
            true
        )
        reviewbinding.viewModel =
            ViewModelProvider(fragmentActivity).get(SubmitOrderViewModel::class.java)
        reviewbinding.lifecycleOwner = fragmentActivity
        reviewbinding.viewModel?.submitOrderLiveData = submitOrderLiveData
        reviewbinding.viewModel?.onSubmitOrder = onSubmitOrder
        // Only this overload assigns orderPayment; otherwise the shared view model keeps its
        // earlier value or the default LiveData holding null.
        reviewbinding.viewModel?.orderPayment = orderPayment
        // Hides the final charge text in this layout no matter what the bound data contains.
        reviewbinding.finalChargeText.visibility = View.GONE
    }
}
