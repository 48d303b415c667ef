/*
 * Shows the order-review screen and routes the user from it. At creation it copies delivery, PO,
 * payment and canister data from the launching intent into a ReviewOrderViewModel and starts the
 * outlet fetch. After that it reacts to the view model's LiveData and flow outputs. Error
 * observers either navigate away (deactivated user, missing address, long material error codes,
 * checkout conflicts, payment errors), show a retry layout, or report an analytics error.
 * Submitting goes through the submit-order view to viewModel.submitOrder, and createOrderResult
 * then opens confirmation using values cached earlier by other observers.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.ReviewOrderActivityBinding
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.CreateOrder
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.ErrorMessage
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.ReviewOrderSubmitOrder
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

class ReviewOrderActivity : BaseActivity() {

    private lateinit var binding: ReviewOrderActivityBinding
    private lateinit var viewModel: ReviewOrderViewModel
    /**
     * Cached copies of creditReviewMessage and nativeRatingEnabled, read only when navigating to
     * confirmation; they stay "" and false if those observers have not emitted before the order
     * result arrives.
     */
    private var createReview: String = ""
    private var nativeRateFeature: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mc_activity_review_order)
        val viewModelFactory =
            ReviewOrderViewModelFactory(application)
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[ReviewOrderViewModel::class.java]
        super.setupToolbar(binding.toolbar.toolbar)
        setTitle(R.string.review_order_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.setLifecycleOwner(this)
        binding.setLifecycleOwner2(this)
        binding.viewModel = viewModel
        // Basic config is reloaded on every non-null outlet emission; null outlets are ignored.
        viewModel.selectedOutlet.observe(this) { outlet: Outlet? ->
            if (outlet != null) {
                viewModel.loadBasicConfig(outlet.isCustomerClass22)
            }
        }
        // A missing extra yields 0L, so the date becomes the epoch; the retry button reuses this
        // value captured at creation.
        val deliveryDateLong = intent.getLongExtra("DELIVERY_DATE_LONG", 0L)
        val deliveryDate = Date(deliveryDateLong)
        // Retry undoes the network-error branch of errorAndNavigate: it hides the error layout,
        // restores details, shows the loader and refetches.
        binding.networkError.retryButton.setOnClickListener {
            binding.networkError.rootLayout.visibility = View.GONE
            binding.detailsGroup.visibility = View.VISIBLE
            viewModel.updateLoaderValue(true)
            viewModel.fetchOutletDetails(deliveryDate)
        }
        viewModel.minOrderQtyLive.observe(this) { minOrderQty ->
            binding.submitOrder.setMinOrderQty(minOrderQty)
        }
        // Collection is tied to lifecycleScope, so it runs until the activity is destroyed, and
        // collectLatest drops a banner update if a newer state arrives first.
        lifecycleScope.launch {
            viewModel.fsOrderingState.collectLatest {
                binding.submitOrder.showYellowBanner(it)
            }
        }
        // Branch order decides the outcome: deactivated-user and missing-address errors win over
        // the Boolean flag, and a true flag shows the retry layout even for a CONA_ERROR; a null
        // exception does nothing.
        viewModel.errorAndNavigate.observe(this) { errorAndNavigate: Pair<FCException?, Boolean> ->
            if (errorAndNavigate.first != null) {
                if (errorAndNavigate.first?.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                    BaseMediator().navigate(this@ReviewOrderActivity, "TO_DEACTIVATED_SCREEN", true)
                } else if (errorAndNavigate.first?.errorType == TechnicalErrorType.MISSING_ADDRESS) {
                    ReviewOrderMediator().navigate(this, "TO_CONTINUE_SHOPPING")
                } else if (errorAndNavigate.second) {
                    viewModel.updateLoaderValue(false)
                    binding.detailsGroup.visibility = View.GONE
                    binding.networkError.rootLayout.visibility = View.VISIBLE
                } else if (errorAndNavigate.first is TechnicalException && (errorAndNavigate.first as TechnicalException).errorType == TechnicalErrorType.CONA_ERROR) {
                    val errorCode = AppUtility.getMaterialErrorMessage(errorAndNavigate.first as TechnicalException)
                    // Only codes longer than three characters send the user back to the cart, e.g.
                    // "ABCD" navigates, while null, "" or "ABC" hide details and report the error.
                    if (!errorCode.isNullOrEmpty()&& errorCode.length > 3) {
                        ReviewOrderMediator().navigate(this, "To cart")
                    } else {
                        viewModel.updateLoaderValue(false)
                        binding.detailsGroup.visibility = View.GONE
                        reportError(errorAndNavigate.first)
                    }
                } else {
                    viewModel.updateLoaderValue(false)
                    binding.detailsGroup.visibility = View.GONE
                    reportError(errorAndNavigate.first)
                }
            }
        }
        // The dialog shows the first status message, or an empty text when there is none; action 2
        // opens the PO order-details screen.
        viewModel.errorMessageLive.observe(this) { message: ErrorMessage? ->
            if (message != null) {
                viewModel.updateLoaderValue(false)
                binding.detailsGroup.visibility = View.VISIBLE
                AppUtility.showAlertDialogFragment(
                    this,
                    getString(R.string.sorry_with_no_translation),
                    message.responseStatusMessage?.getOrNull(0) ?: "",
                    getString(R.string.update_po),
                    "",
                    false,
                    false
                ) { action: Int ->
                    if (action == 2) {
                        ReviewOrderMediator().navigate(this@ReviewOrderActivity,"TO_ORDER_DETAILS_PO", true)
                    }
                }
            }
        }
        // Runs before the payment and errorLive observers are set; it posts inputs and starts the
        // outlet fetch, whose results reach the observers registered here.
        loadDeliveryFromIntent(intent)
        // Null when the extra is absent; navigateToOrderConfirmation then substitutes a default
        // OrderPayment().
        viewModel.selectedPayment.value = AppUtility.getParcelable(intent, "PAYMENT_METHOD_CONTENT", OrderPayment::class.java)
        // Unlike errorAndNavigate, this path keeps the details group visible while hiding the
        // loader.
        viewModel.errorLive.observe(this) {
            it?.let {
                viewModel.updateLoaderValue(false)
                binding.detailsGroup.visibility = View.VISIBLE
                if (it is TechnicalException && it.errorType == TechnicalErrorType.CHECKOUT_CONFLICT) {
                    AppUtility.showAlertDialogFragment(
                        this@ReviewOrderActivity,
                        this@ReviewOrderActivity.getString(R.string.checkout_error_title),
                        this@ReviewOrderActivity.getString(R.string.checkout_error_description),
                        this@ReviewOrderActivity.getString(R.string.back_to_cart_btn),
                        "",
                        false,
                        false
                    ) { action: Int ->
                        if (action == 2) {
                            ReviewOrderMediator().navigate(this, "To cart from review order", true)
                        }
                    }
                } else if (it is TechnicalException && it.errorType == TechnicalErrorType.PAYMENT_ERROR) {
                    // The payment-mode list is read from the launching intent when the error
                    // occurs and forwarded unchanged; finish() keeps Back from returning to this
                    // review.
                    val paymentModeArrayList =
                        intent.extras?.getParcelableArrayList<Parcelable>("PAYMENT_MODE_LIST")
                    AppUtility.showAlertDialogFragment(
                        this@ReviewOrderActivity,
                        this@ReviewOrderActivity.getString(R.string.payment_error_title),
                        this@ReviewOrderActivity.getString(R.string.payment_error_desc),
                        this@ReviewOrderActivity.getString(R.string.update_payment_method_btn),
                        "",
                        false,
                        true
                    ) { action: Int ->
                        if (action == 2) {
                            ReviewOrderMediator().navigate(this, "To payment option", paymentModeArrayList)
                            finish()
                        }
                    }
                } else {
                    reportError(it)
                }
            }
        }
        setupSubmitOrder()
        viewModel.creditReviewMessage.observe(this) {
            createReview = it
            LogUtil.i("Create review set in observer $createReview")
        }
        viewModel.nativeRatingEnabled.observe(this) {
            nativeRateFeature = it
            LogUtil.i("NativeRateFeature boolean set in observer $nativeRateFeature")
        }
        // Only the CreateOrder half of the pair is used.
        viewModel.createOrderResult.observe(this) {
            navigateToOrderConfirmation(it.second)
        }
    }

    /**
     * Sends the submit analytics event, then passes the PO number, total amount or "" when no
     * submit model exists, payment, cached review text, rating flag and order reference id to the
     * confirmation screen, and records the same id with the view model's tracking calls.
     */
    private fun navigateToOrderConfirmation(createOrderResponse: CreateOrder) {
        Analytics.getInstance().trackEventByKey("TAP_ON_SUBMIT_ORDER")
        val orderId = createOrderResponse.orderReferenceId
        ReviewOrderMediator().navigate(
            this,
            "TO_ORDER_CONFIRMATION",
            intent.getStringExtra("PO_NUMBER_CONTENT") ?: "",
            viewModel.submitOrderModelLive.value?.totalAmount ?: "",
            viewModel.selectedPayment.value ?: OrderPayment(),
            createReview,
            nativeRateFeature,
            orderId
        )
        viewModel.recordFullStoryOrder(orderId)
        viewModel.trackOrderConfirmation(orderId)
    }

    /**
     * The submit view observes submitOrderModelLive itself; its callback only calls submitOrder,
     * whose outcome comes back through createOrderResult or the error observers.
     */
    private fun setupSubmitOrder() {
        binding.submitOrder.setup(this, viewModel.submitOrderModelLive, object :
            ReviewOrderSubmitOrder {
            override fun onSubmit() {
                viewModel.submitOrder()
            }
        })
    }

    /**
     * Null exceptions are ignored; otherwise the screen title and the error type's string form are
     * sent as an analytics error.
     */
    private fun reportError(exception: FCException?) {
        if (exception != null) {
            showAnalyticsError(
                AnalyticError(getString(R.string.review_order_title), exception.errorType.toString()),
                exception, null
            )
        }
    }

    /**
     * Public so the intent can be reapplied; postValue applies these inputs later on the main
     * thread, whereas deliveryNotes is set immediately with value.
     */
    fun loadDeliveryFromIntent(intent: Intent) {
        val dateMillis = intent.getLongExtra("DELIVERY_DATE_LONG", 0)
        val date = Date(dateMillis)
        // The PO input is filled with the locale-formatted delivery date, and the order note with
        // the date-range string extra.
        viewModel.poNumberInput.postValue(Constants.getLocaleDateFormat().format(date))
        viewModel.orderNoteInput.postValue(intent.getStringExtra("DELIVERY_DATE_RANGE"))
        viewModel.setDeliveryDateRange(
            AppUtility.getSerializable(intent, "DELIVERY_DATE_RANGE_LIST", ArrayList::class.java)
                    as ArrayList<Date>
        )
        // A missing extra defaults to false; a missing PO number becomes "".
        viewModel.setPickupCanister(intent.getBooleanExtra("PICKUP_CANISTER", false))
        viewModel.setPoNumber(intent.getStringExtra("PO_NUMBER_CONTENT") ?: "")
        viewModel.deliveryNotes.value = intent.getStringExtra("DELIVERY_NOTES_CONTENT") ?: ""
        // Starts the outlet fetch for this date; success and failure reach the observers
        // registered in onCreate.
        viewModel.fetchOutletDetails(date)
    }
}
