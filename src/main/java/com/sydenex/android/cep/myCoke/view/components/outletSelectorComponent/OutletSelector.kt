/*
 * Implements a reusable outlet picker view that shows the user's current outlet, opens a selection
 * list on tap, and drives outlet changes through an OutletSelectorViewModel shared across the
 * hosting activity. One of the setup overloads must be called first: it inflates the layout, binds
 * the ViewModel and wires observers that turn outlet lists, selection, support number, errors,
 * change state and delivery dates into UI updates. A tap in the list flows through
 * updateSelectedOutlet into the ViewModel. The resulting ChangeOutletState is reported to the
 * caller's callback and then reset. Failed changes are retried or forced with a cart clear through
 * CartSyncFailureAlert.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.OutletSelectorComponentBinding
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartSyncFailureAlert
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListComponent
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListOnOutletSelected
import com.sydenex.android.loggingsdk.util.LogUtil

class OutletSelector(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Stays null until setup runs, so every use goes through safe calls.
     */
    var binding: OutletSelectorComponentBinding? = null
    private var viewModel: OutletSelectorViewModel? = null
    private var listComponent: OutletSelectorListComponent? = null
    private var outletStateCallback: (ChangeOutletState) -> Unit = {}
    private var isMyWallet: Boolean = false
    /**
     * The outlet the user last picked in the list, even when no change was issued; the retry and
     * clear-cart actions of the sync failure alert reuse it.
     */
    private var selectedOutlet: Outlet? = null
    private var cartSyncAlert: CartSyncFailureAlert? = null
    /**
     * Only an exact true enables the ineligible-outlet reset in the selected outlet observer; the
     * first setup overload never changes it.
     */
    private var showDeliveryDates: Boolean? = true

    fun setup(
        fragmentActivity: FragmentActivity,
        current: LiveData<out Outlet?> = AddressRepository.getInstance().currentOutlet,
        outletStateCallback: (ChangeOutletState) -> Unit = {} // Callback for outlet state changes
    ) {
        this.outletStateCallback = outletStateCallback

        // With attachToRoot true the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(fragmentActivity.layoutInflater, R.layout.outlet_selector_component, this, true)
        // The ViewModel is scoped to the activity, so all selectors in the same activity share one
        // instance and its LiveData.
        viewModel = ViewModelProvider(fragmentActivity)[OutletSelectorViewModel::class.java]

        // Without a lifecycle owner, LiveData expressions in the bound layout would not update.
        binding?.lifecycleOwner = fragmentActivity
        binding?.viewModel = viewModel

        // Access the AddressRepository singleton instance
        val addressRepository = AddressRepository.getInstance()
        // Retrieve the outlet list from the repository
        val outletList = addressRepository.availableOutlets

        observeViewModel(fragmentActivity, outletList, current)
    }

    fun setup(
        fragmentActivity: FragmentActivity,
        outletList: LiveData<out List<Outlet>?>,
        showDeliveryDates:Boolean? = true,
        current: LiveData<out Outlet?> = AddressRepository.getInstance().currentOutlet,
        isMyWallet:Boolean = false,
        outletStateCallback: (ChangeOutletState) -> Unit = {} // Callback for outlet state changes
    ) {
        // Must be set before observeViewModel, because setupSelectionList reads it when building
        // the list component.
        this.isMyWallet = isMyWallet;
        this.outletStateCallback = outletStateCallback
        this.showDeliveryDates = showDeliveryDates
        // Inflate the binding layout and attach to the parent view
        binding = DataBindingUtil.inflate(fragmentActivity.layoutInflater, R.layout.outlet_selector_component, this, true)
        viewModel = ViewModelProvider(fragmentActivity)[OutletSelectorViewModel::class.java]

        // Set lifecycleOwner and bind the ViewModel to the binding layout
        binding?.lifecycleOwner = fragmentActivity
        binding?.viewModel = viewModel

        observeViewModel(fragmentActivity, outletList, current)
    }

    /**
     * Observe the ViewModel for data changes and handle UI interaction.
     */
    private fun observeViewModel(
        fragmentActivity: FragmentActivity,
        outletList: LiveData<out List<Outlet>?>,
        current: LiveData<out Outlet?>
    ) {
        // A new alert helper is created on every setup call.
        cartSyncAlert = CartSyncFailureAlert(context, AppPreferences.getInstance())

        // Handle user click to open the selection dialog
        binding?.clickListener = View.OnClickListener {
            openSelectionDialog()
        }

        // Setup selection list
        setupSelectionList(fragmentActivity)

        // Observe and set the outlet list
        outletList.observe(fragmentActivity) { list ->
            list?.let { viewModel?.setOutlets(it) }
        }

        viewModel?.getSelectedOutlet()?.removeObservers(fragmentActivity)
        // Observe selected outlet changes
        viewModel?.getSelectedOutlet()?.observe(fragmentActivity) {
            // A stored current address acts as a filter. For example, with a stored external id
            // "A", an emitted outlet with external id "B" is ignored entirely. An empty or missing
            // stored id lets every emission through.
            val currentExternal = AppPreferences.getInstance().currentAddress?.external ?: ""
            if (currentExternal.isNotEmpty()) {
                if (currentExternal != it?.ids?.external) return@observe
            }
            // Dismiss the dialog if open
            listComponent?.takeIf { it.isShowing }?.dismiss()
            // The reset check below reads this flag right after the call. It only sees the
            // callback's value if runIfEligibleOutlet invokes the callback before returning.
            var isEligibleOutlet = false

            // Check eligibility and handle accordingly
            AppUtility.runIfEligibleOutlet(it) { isEligible ->
                isEligibleOutlet= isEligible
                // Both branches pass isEligible through unchanged to updateNonOrderingValue.
                when (isEligible) {
                    true -> {
                        viewModel?.updateNonOrderingValue(true)
                    }
                    false -> {
                        viewModel?.updateNonOrderingValue(false)
                    }
                }
            }

            // Clear the banner and reset the selection for outlets that are not eligible
            if(showDeliveryDates == true && !isEligibleOutlet) {
                viewModel?.updateBannerText("")
                // Clears the banner first, then resets the selection in the ViewModel.
                viewModel?.resetOutletSelection()
            }

        }

        // Runs for every emission, including null, so the selector model and selected state always
        // mirror the given current outlet.
        current.observe(fragmentActivity) { outlet ->
            viewModel?.updateSelectorModel(outlet)
            viewModel?.updateCurrentOutletSelectedState(outlet)
        }

        // As with selectedOutlet, a repeated setup replaces the observers of an earlier selector in
        // this activity instead of adding to them.
        viewModel?.getSupportNumber()?.removeObservers(fragmentActivity)
        viewModel?.getSupportNumber()?.observe(fragmentActivity) { phoneNumber ->
            if (!phoneNumber.isNullOrEmpty()) {
                showSpanText(phoneNumber)
            }
        }

        viewModel?.getError()?.removeObservers(fragmentActivity)
        viewModel?.getError()?.observe(fragmentActivity) { error ->
            if (error != null && error.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                // Only DEACTIVATED_USER_TYPE errors are acted on and cleared. Any other error is
                // left in the ViewModel untouched.
                BaseMediator().navigate(
                    context, "TO_DEACTIVATED_SCREEN", true
                )
                viewModel?.clearError()
            }
        }

        viewModel?.getChangeOutletState()?.removeObservers(fragmentActivity)
        viewModel?.getChangeOutletState()?.observe(fragmentActivity) { state ->
            when (state) {
                is ChangeOutletState.Changed -> {
                    // The caller is notified before the list and sync manager are updated.
                    // refreshState then resets the change state in the ViewModel, so each result
                    // is handled once.
                    outletStateCallback(state)
                    listComponent?.markSelectedOutlet(state.newOutlet)
                    refreshState()
                    cartSyncAlert?.resetSyncManager()
                }
                is ChangeOutletState.Failed -> {
                    outletStateCallback(state)
                    // Shows the failure alert before the state reset. Its retry and clear-cart
                    // actions rely on the selectedOutlet field still holding the outlet the user
                    // tapped.
                    showSyncFailureAlert()
                    refreshState()
                }
                is ChangeOutletState.InProgress -> {
                    // InProgress only informs the caller; the state is not reset, so a later
                    // Changed or Failed can follow.
                    outletStateCallback(state)
                }
                is ChangeOutletState.InitialState -> {}
            }
        }


        viewModel?.let { model ->
            model.getDeliveryDate().removeObservers(fragmentActivity)
            // Observe deliveryDate changes
            model.getDeliveryDate().observe(fragmentActivity) {

                // This local shadows the selectedOutlet field. It reads the ViewModel's selection,
                // not the outlet last tapped in the list. The emitted delivery date value itself
                // is not used.
                val selectedOutlet = model.getSelectedOutlet().value

                // The banner is empty when the persona list is null or empty, or when no entry
                // equals "FS Ordering" ignoring case. Otherwise the country picks the text: for
                // example, personas ["fs ordering"] with a country matching R.string.ca or
                // R.string.can give the Canada description, and any other country gives the US
                // one.
                val description = if (selectedOutlet?.customerPersona.isNullOrEmpty() || selectedOutlet?.customerPersona?.any { it.equals("FS Ordering", ignoreCase = true) } == false) {
                    ""
                } else if (selectedOutlet?.country.equals(context.getString(R.string.ca), ignoreCase = true) || selectedOutlet?.country.equals(context.getString(R.string.can), ignoreCase = true)) {
                    context.getString(R.string.freestyle_canada_address_description)
                } else {
                    context.getString(R.string.freestyle_us_address_description)
                }

                viewModel?.updateBannerText(description)
            }
        }
    }

    /**
     * Set up the outlet selection list component.
     */
    private fun setupSelectionList(lifecycleOwner: LifecycleOwner) {
        // The list component uses isMyWallet as it stands at this point. The first setup overload
        // never assigns it, so it keeps its earlier value.
        listComponent = OutletSelectorListComponent(context, lifecycleOwner, isMyWallet = isMyWallet)
        listComponent?.selectedListener = (object : OutletSelectorListOnOutletSelected {
            override fun onOutletSelected(outlet: Outlet?) {
                val externalId = outlet?.ids?.external
                LogUtil.i("Tracking selected account with OutletIds.external $externalId")
                // The event is tracked even when the tapped outlet is null, with a null value.
                Analytics.getInstance().trackEventWithValues("SELECT_ACCOUNT_OUTLET", externalId)

                val selected = viewModel?.getSelectedOutlet()?.value
                // Passes the ViewModel's current selection as the existing outlet and the tapped
                // one as the new outlet.
                updateSelectedOutlet(selected, outlet)
            }
        })
    }

    /**
     * Handle sync failure alert and take appropriate action.
     */
    private fun showSyncFailureAlert() {
        // Only action codes 2 and 3 are handled; any other code does nothing here.
        cartSyncAlert?.handleSyncFailure { action ->
            when (action) {
                // Retry the outlet change
                2 -> {
                    val selected = viewModel?.getSelectedOutlet()?.value
                    // Repeats the original change request with the same tapped outlet, against
                    // whatever the ViewModel now holds as selected.
                    updateSelectedOutlet(selected, selectedOutlet)
                }
                // Change the outlet after clearing the cart
                3 -> {
                    // Does nothing if no outlet has been tapped yet.
                    selectedOutlet?.let {
                        viewModel?.changeOutletWithClearCart(it)
                    }
                }
            }
        }
    }

    /**
     * Opens the outlet selection dialog unless the user has only one outlet.
     */
    fun openSelectionDialog() {
        // Before setup, viewModel is null, so the call has no effect.
        viewModel?.let {
            // With more than one outlet the dialog opens.
            if (it.getSingleOutlet().get()) return
            listComponent?.show()
        }
    }

    /**
     * Resets the state of the component.
     */
    fun refreshState() {
        viewModel?.resetChangeOutletState()
    }

    /**
     * Displays a clickable phone number span in the subtitle.
     */
    private fun showSpanText(phoneNumber: String) {
        // The message is built from the credit_block_message format with the number inserted. Only
        // the occurrence of the number becomes a link that opens the dialer.
        binding?.subtitle?.let { subtitle ->
            val creditMsg = String.format(context.getString(R.string.credit_block_message), phoneNumber)

            subtitle.text = AppUtility.getClickableCustomFontSpan(
                text = creditMsg,
                context = context,
                toSpan = phoneNumber,
                color = ContextCompat.getColor(context, R.color.blue_link),
                typeface = ResourcesCompat.getFont(context, R.font.tccc_unitytext_medium),
                onClick = {
                    dialPhoneNumber(phoneNumber)
                }
            )
        }

        // Enable clicks on the phone number span
        binding?.subtitle?.movementMethod = SpannableMovementMethod()
    }


    /**
     * Opens dial screen when telephone number is clicked.
     */
    private fun dialPhoneNumber(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        val packageManager = context.packageManager
        // If no app can handle the intent, a simple alert is shown instead of starting an activity
        // that would fail.
        if (packageManager != null && dialIntent.resolveActivity(packageManager) != null) {
            context.startActivity(dialIntent)
        } else {
            val failedTitle = context.getString(R.string.phone_call_app_not_found_title)
            val failedMessage = context.getString(R.string.phone_call_app_not_found_message)
            val okText = context.getString(R.string.ok)

            AppUtility.showSimpleAlertDialog(context, failedTitle, failedMessage, okText)
        }
    }

    /**
     * Updates the selected outlet and triggers the ViewModel to process the change.
     */
    private fun updateSelectedOutlet(existingOutlet: Outlet?, newOutlet: Outlet?) {
        // The field is updated before the null check, so retry and clear-cart work with this
        // outlet. For example, with no existing selection, no change is requested, but the tapped
        // outlet is still remembered.
        selectedOutlet = newOutlet
        if (existingOutlet != null && newOutlet != null) {
            viewModel?.changeOutlet(existingOutlet, newOutlet)
        }
    }

    /**
     * Resets the support number held by the ViewModel.
     */
    fun resetSelection() {
        // Unlike refreshState, this leaves the change state and the selection untouched.
        viewModel?.resetSupportNumber()
    }

    /**
     * Dismisses the outlet selection list dialog if it's currently visible.
     */
    fun dismissDialog() {
        // Dismisses the list dialog only when it is showing; nothing happens before setup or when
        // the dialog is hidden.
        if (listComponent?.isShowing == true) {
            listComponent?.dismiss()
        }
    }
}
