/*
 * Shows an order's details as a Compose screen and carries out the actions the screen triggers:
 * opening tracking links, confirming cancellation and reordering items into the cart. onCreate
 * reads the intent extras, primes the activity-scoped view model and starts observing errors
 * before setting the content. Each error from errorLiveData goes through handleCartError, which
 * either sends a deactivated user away or reports the error, then clears it. showReorderAlert
 * turns the cart state and the dialog choice into a clear, merge or re-enable call on the view
 * model.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import android.os.Bundle
import android.view.View

import androidx.activity.compose.setContent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Activity for show order's information
 *
 */
class OrderInformationActivity : BaseActivity() {

    /**
     * Created on first access through createViewModel; ViewModelProvider keeps one instance per
     * activity, so a configuration change gets the same view model back.
     */
    val viewModel by lazy { createViewModel(this) }

    var modelKey: String = ""
    var modelReferenceKey: String = ""
    var trackingIdBottomSheet: MultipleTrackingIdBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty key and false, so the screen always receives
        // non-null values.
        val modelKey = intent.getStringExtra("MODEL_KEY") ?: ""
        val modelReferenceKey = intent.getStringExtra("MODEL_REFERENCE_KEY") ?: ""
        val isFromConfirmationScreen = intent.getBooleanExtra("IS_CONFIRMATION_SCREEN", false)

        viewModel.setConfirmationScreen(isFromConfirmationScreen)
        viewModel.fetchOutletDetails()

        // Observed with this activity as lifecycle owner, so errors are delivered only while it is
        // active.
        viewModel.errorLiveData.observe(this) { exception ->
            handleCartError(this, exception)
        }

        setContent {
            OrderInformationScreen(viewModel, modelKey, modelReferenceKey) {
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the bottom sheet, if one has been set and is still showing, each time the
        // activity stops.
        trackingIdBottomSheet?.let { if (it.isShowing) it.dismiss() }
    }

    private fun showError(exception: FCException?) {
        reportError(exception)
    }

    /**
     * Opens the given [trackingUrl] in a browser, or shows an alert when no browser is available
     */
    fun openTrackingUrl(trackingUrl: String?) {
        trackingUrl?.let {
            // The browser-missing alert appears only when navigate returns false; a null URL does
            // nothing at all.
            if (OrderInformationMediator().navigate(this, "TO_BROWSER", it).not()) {
                showMissingBrowserError(
                    getString(R.string.browser_not_found_title),
                    getString(R.string.browser_not_found_message),
                    getString(R.string.ok)
                )
            }
        }
    }

    /**
     * The view is only logged; the positive button asks the view model to cancel, and the other
     * callbacks do nothing.
     */
    fun showCancelOrderDialog(v: View) {
        LogUtil.i("Show cancel order dialog $v")
        FCAlertDialog(this, object : FCAlertDialog.FCAlertDialogListener {

            override fun onPositiveClick() {
                viewModel.onCancelOrderClicked()
            }

            override fun onNegativeClick() {
            }

            override fun onDismiss() {
            }
        }).apply {
            setTexts(
                getString(R.string.cancel_order_dialog_title),
                getString(R.string.cancel_order_dialog_body),
                getString(R.string.cancel_order_dialog_confirm),
                getString(R.string.cancel_order_dialog_cancel)
            )
            setDismissible(false)
            display()
        }
    }

    /**
     * For example, ReorderFlowObserver passes total > 0, so a cart with total 0 merges straight
     * away with true, while a positive total first asks the user.
     */
    fun showReorderAlert(isRequiredToShowAlert: Boolean, items: List<OrderedItem>) {
        if (items.isNotEmpty()) {
            if (isRequiredToShowAlert) {
                showAlertDialog(
                    "",
                    getString(R.string.reorder_alert),
                    getString(R.string.clear_plus_replace),
                    getString(R.string.merge),
                    false,
                    false
                ) { selectedItemIndex: Int ->
                    when (selectedItemIndex) {
                        // Index 2 clears the current cart before reordering, 3 merges with false,
                        // and any other index only re-enables reordering.
                        2 -> {
                            if (items.isNotEmpty()) {
                                viewModel.clearCurrentCartItemsForReorder(items)
                            }
                        }

                        3 -> {
                            if (items.isNotEmpty()) {
                                viewModel.addOrMergeItemTOCart(items, false)
                            }
                        }

                        else -> {
                            viewModel.setReorderEnabled(true)
                        }
                    }
                }
            } else {
                if (items.isNotEmpty()) {
                    viewModel.addOrMergeItemTOCart(items, true)
                }
            }
        } else {
            // With nothing to reorder, an informational alert is shown and reordering is
            // re-enabled at once, without waiting for the alert to close.
            showAlertDialog(
                "",
                getString(R.string.reorder_empty_alert),
                getString(R.string.ok),
                "",
                false,
                false
            ) { _: Int ->
                // Nothing to do once the alert is closed
            }
            viewModel.setReorderEnabled(true)
        }
    }

    /**
     * Acts once sync reports false, then detaches itself, so getReorderItem runs only once per
     * registration.
     */
    private val flagObserver = Observer<Boolean> { enabled ->
        if (!enabled) {
            // A true value is ignored and the observer stays attached for the next change.
            viewModel.getReorderItem()
            observeFlag()
        }
    }

    /**
     * Detaches flagObserver from syncInProgress; LiveData ignores removal of an observer that is
     * not registered.
     */
    private fun observeFlag() {
        viewModel.syncInProgress.removeObserver(flagObserver)
    }

    /**
     * A null exception reports nothing; the error type is the screen title text and the code is
     * the exception's errorType as text.
     */
    private fun reportError(exception: FCException?) {
        exception?.let {
            val error = AnalyticError(
                errorType = getString(R.string.order_status_details_title),
                errorCode = exception.errorType.toString(),
            )
            showAnalyticsError(error, it, null)
        }
    }

    companion object {
        /**
         * Builds a repository over the virtual cart DAO and a factory for it; ViewModelProvider
         * reuses an existing view model for this activity when one exists.
         */
        private fun createViewModel(activity: OrderInformationActivity): OrderInformationViewModel {
            val repository = VirtualCartRepository(
                AppDatabase.getDatabase(activity).getVirtualCartDao()
            )

            val factory = OrderInformationViewModelFactory(repository)
            return ViewModelProvider(
                activity,
                factory
            )[OrderInformationViewModel::class.java]
        }

        /**
         * Deactivated users go to the deactivated screen and any other error goes to showError;
         * both paths clear the error, and null is ignored.
         */
        private fun handleCartError(activity: OrderInformationActivity, exception: FCException?) {
            exception?.let {
                if (it.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                    BaseMediator().navigate(activity, "TO_DEACTIVATED_SCREEN", true)
                } else {
                    activity.showError(exception)
                }
                activity.viewModel.clearErrors()
            }
        }
    }
}
