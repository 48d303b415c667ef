/*
 * Shows a review screen for reordering the past order passed in the intent, binds the view model's
 * LiveData streams to views and alert dialogs, and ends either by finishing or by navigating to
 * order confirmation. `onCreate` must set `binding` and `viewModel` first, because
 * `observeCartSnackbars`, `bindViewModel` and `createPoNumberDialog` all read them. The PO number
 * moves from the PO dialog into `viewModel.specialInstructions` and is then shown in
 * `rapidOrderPoNumberContent`. The submit flow reads that label to decide whether the dialog must
 * open first. `alertDialog` holds the last dialog shown through `showAlertDialog`, so `onResume`
 * and the outlets flow can dismiss it.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.McDialogPoNumberBinding
import com.sydenex.android.cep.databinding.ReviewRapidReorderActivityBinding
import com.sydenex.android.cep.myCoke.model.CreateOrder
import com.sydenex.android.cep.myCoke.model.MCSnackbarModel
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.SnackbarType
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel
import com.sydenex.android.cep.myCoke.view.home.cart.snackbar.MCSnackbar
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.StorePaymentDataSource
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.ReviewOrderSubmitOrder
import com.sydenex.android.loggingsdk.util.LogUtil
import java.text.ParseException
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Activity for the rapid reorder review; every dialog callback here receives an integer result id,
 * and only the ids each handler checks change the screen.
 */
@OptIn(ExperimentalAnimationApi::class)
class ReviewRapidReorderActivity : BaseActivity() {

    /**
     * The binding for the layout of the activity.
     */
    lateinit var binding: ReviewRapidReorderActivityBinding

    /**
     * The view model for the data of the activity.
     */
    lateinit var viewModel: ReviewRapidReOrderViewModel
    /**
     * Comes from the "last delivered order" intent extra and is null when that extra is missing or
     * is not a PastOrder; it feeds the view model's pastOrder and the last-delivered date
     * subtitle.
     */
    var lastDeliveredOrder: PastOrder? = null

    /**
     * Set in onCreate by createPoNumberDialog; showPoNumberDialog and savePoNumber throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var dialogPoNumberBinding: McDialogPoNumberBinding

    /**
     * Copied from the outlet only when outletLive already has a value during bindViewModel;
     * otherwise it stays false, so submit never asks for a PO and the empty label reads as the add
     * string.
     */
    private var poRequired: Boolean = false

    /**
     * Only dialogs assigned here can be dismissed later by onResume or onOutletsDialogResult; the
     * browser-not-found alert is not stored.
     */
    private var alertDialog: FCAlertDialogFragment? = null

    /**
     * Degrees applied to rapidOrderDetailImage by updateExpandIcon: 270 when the details are
     * expanded, 90 when they are collapsed.
     */
    private val expandedRotation: Float = 270f
    private val collapsedRotation: Float = 90f

    /**
     * The activity's setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar below reads binding.toolbar.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_review_rapid_reorder
        )
        // ViewModelProvider hands back the same view model after a configuration change, so flags
        // such as initialLoad survive recreation and bindViewModel loads data only once.
        viewModel = ViewModelProvider(
            this,
            ReviewRapidReOrderViewModelFactory(MyWalletRepository(StorePaymentDataSource()))
        ).get(ReviewRapidReOrderViewModel::class.java)
        super.setupToolbar(binding.toolbar.toolbar)
        setTitle(R.string.review_rapid_reorder_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.lifecycleOwner = this
        with(binding) {
            setOwner(this@ReviewRapidReorderActivity)
            viewModel = this@ReviewRapidReorderActivity.viewModel
            // The refresh group stays hidden until onProductsInfoChanged receives a non-null
            // model.
            rapidOrderRefreshGroup.visibility = View.GONE
        }

        // The callback is enabled, so it consumes every back press; while the view model is
        // loading nothing happens, and otherwise the cancel dialog appears instead of the activity
        // closing.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this@ReviewRapidReorderActivity, this)
        }
        // From API 33 the typed overload is used; older versions use the deprecated call with a
        // safe cast, so a wrong type gives null rather than an exception.
        lastDeliveredOrder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("last delivered order", PastOrder::class.java)
            } else {
                @Suppress("Deprecation")
                intent.getParcelableExtra<Parcelable>("last delivered order") as? PastOrder
            }
        // Set before bindViewModel, whose first call may start loadOrderData.
        viewModel.pastOrder = lastDeliveredOrder
        observeCartSnackbars()
        bindViewModel()
        createPoNumberDialog()
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate; when no load is in progress, any dialog still
        // showing is dismissed and the cart is cleared with both flags true, which the log line
        // calls a reload of the API data.
        if (!viewModel.isLoading) {
            if (alertDialog?.dialog?.isShowing == true) {
                alertDialog?.dismiss()
            }
            LogUtil.i("clear cart and reload api data")
            viewModel.clearCurrentCartItems(true, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_about_rapid_reorder, menu)
        // Menu click wiring is handed to setupMenuClicks before the superclass result is returned.
        setupMenuClicks(menu)
        return super.onCreateOptionsMenu(menu)
    }

    @ExperimentalAnimationApi
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the about item is handled here, by navigating with the TO_ABOUT_RAPID_REORDER key;
        // every other item goes to the superclass.
        return if (item.itemId == R.id.action_about_rapid_order) {
            ReviewRapidReorderMediator().navigate(this, "TO_ABOUT_RAPID_REORDER")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The activity argument is the same instance as this; pending snackbar messages are cleared
     * before the cancel question is shown.
     */
    private fun handleBackPressed(activity: ReviewRapidReorderActivity, callback: OnBackPressedCallback) {
        with(activity) {
            if (!viewModel.isLoading) {
                viewModel.clearSnackbarMessages()
                showCancelOrderDialog()
            }
        }
    }

    private fun bindViewModel() {
        // initialLoad is reset before loading, so a recreated activity that gets the same view
        // model does not load the order again.
        if (viewModel.initialLoad) {
            viewModel.apply {
                initialLoad = false
                loadOrderData()
            }
        }

        binding.orderDetailsContainer.setOnClickListener {
            onSubmitClicked(this, it)
        }

        // Only the outlet's current value is read, not observed, so poRequired and the PO label
        // are set here once.
        val currentOutlet = viewModel.outletLive.value
        currentOutlet?.let { outlet ->
            poRequired = outlet.poRequired
            updatePoNumberText()
        }

        with(binding) {
            // binding.viewModel is the instance assigned in onCreate, so these observers and the
            // direct viewModel calls below use the same object.
            viewModel?.isExpanded?.observe(this@ReviewRapidReorderActivity) { expanded ->
                updateExpandIcon(this@ReviewRapidReorderActivity, expanded)
            }
            viewModel?.orderInformationLive?.observe(this@ReviewRapidReorderActivity) {
                onOrderInformationChanged(it)
            }
        }
        // The total string is ignored; each new total only triggers a refresh of the delivery date
        // labels.
        viewModel.totalText.observe(this) {
            updateDeliveryDates(it)
        }
        viewModel.productsInfo.observe(this) {
            onProductsInfoChanged(it)
        }
        // Load and simulate errors hide the refresh group, while submit errors keep it visible;
        // simulate errors also make the dialog clear the cart instead of finishing.
        viewModel.cartError.observe(this) {
            onLoadError(it)
        }
        viewModel.orderError.observe(this) {
            onSubmitError(it)
        }
        viewModel.simulateError.observe(this) {
            onSimulateError(it)
        }
        viewModel.noStoredPaymentsLive.observe(this) { value ->
            onPaymentAlertRequested(value)
        }
        viewModel.isEmptyCartLive.observe(this) { value ->
            onEmptyCartRequested(value)
        }
        viewModel.showSnackbar.observe(this) {
            onOrderCompleted(it)
        }
        viewModel.createOrder.observe(this) {
            onOrderCreated(it)
        }
        viewModel.orderButtonEnabledLive.observe(this) {
            onParcelDeliveryChanged(it)
        }
        // The submit button is wired only when an outlet is already known at bind time.
        viewModel.outletLive.value?.let {
            setupSubmitOrder()
        }
    }

    private fun onProductsInfoChanged(it: ProductsInfoModel?) {
        it?.let {
            binding.rapidOrderRefreshGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Load failures end the loading state, hide the order content and show the generic order
     * error, which finishes the activity when dismissed.
     */
    private fun onLoadError(it: FCException?) {
        it?.let {
            viewModel.isLoadingState.set(false)
            binding.rapidOrderRefreshGroup.visibility = View.GONE
            showOrderError(it)
        }
    }

    /**
     * Submit failures keep the order content visible behind the error dialog.
     */
    private fun onSubmitError(it: FCException?) {
        it?.let {
            viewModel.isLoadingState.set(false)
            binding.rapidOrderRefreshGroup.visibility = View.VISIBLE
            showOrderError(it)
        }
    }

    private fun onSimulateError(it: FCException?) {
        it?.let {
            viewModel.isLoadingState.set(false)
            binding.rapidOrderRefreshGroup.visibility = View.GONE
            showOrderError(it, true)
        }
    }

    private fun onPaymentAlertRequested(value: Boolean) {
        if (value) {
            viewModel.isLoadingState.set(false)
            showPaymentAlert()
        }
    }

    /**
     * A true value ends loading and shows the empty-cart alert; false is ignored.
     */
    private fun onEmptyCartRequested(value: Boolean) {
        if (value) {
            viewModel.isLoadingState.set(false)
            showEmptyCartError()
        }
    }

    /**
     * True means the order went through and the screen closes; false shows the generic business
     * error, whose dialog finishes the activity on results 1 or 2.
     */
    private fun onOrderCompleted(completeOrder: Boolean) {
        if (completeOrder) {
            finish()
        } else {
            showOrderError(BusinessException(BusinessErrorType.GENERIC))
        }
    }

    private fun onOrderCreated(it: CreateOrder) {
        submitOrder(it)
    }

    /**
     * A null value is skipped; true hides the canister and note views, and false shows the
     * canister views again.
     */
    private fun onParcelDeliveryChanged(it: Boolean?) {
        it?.let {
            setParcelDeliveryVisible(it)
        }
    }

    /**
     * Taps on the order details container toggle the expanded state, and the isExpanded observer
     * then rotates the arrow.
     */
    private fun onSubmitClicked(activity: ReviewRapidReorderActivity, it: View) {
        with(activity) {
            binding.viewModel?.toggleExpanded()
        }
    }

    private fun updateExpandIcon(activity: ReviewRapidReorderActivity, expanded: Boolean) {
        with(activity) {
            if (expanded) {
                binding.rapidOrderDetailImage.rotation = expandedRotation
            } else {
                binding.rapidOrderDetailImage.rotation = collapsedRotation
            }
        }
    }

    /**
     * The observed order information is passed straight back to the view model.
     */
    private fun onOrderInformationChanged(it: OrderInformationModel) {
        viewModel.updateOrderInformation(it)
    }

    /**
     * The subtitle comes from the intent's past order and the title from the repository's selected
     * delivery date; when either date is null, that label keeps its current text.
     */
    private fun updateDeliveryDates(it: String) {
        val lastOrderDate = lastDeliveredOrder?.getDeliveryDate()
        lastOrderDate?.let {
            binding.deliveryDateCardSubtitle.text =
                getString(
                    R.string.rapid_order_last_delivered_date,
                    Constants.getLocaleDateFormat().format(it)
                )
        }
        val nextDeliveryDate =
            DeliveryDatesRepository.getInstance().selectDeliveryDate()?.parsedDeliveryDate
        nextDeliveryDate?.let {
            binding.deliveryDateCardTitle.text =
                getString(
                    R.string.rapid_order_next_delivery_date,
                    Constants.getLocaleDateFormat().format(nextDeliveryDate)
                )
        }
    }

    /**
     * Shows FCAlertDialog to show a empty cart error.
     */
    fun showEmptyCartError() {
        // Empty title and empty second button; results 1 or 2 finish the activity, and any other
        // result keeps it open.
        viewModel.isLoadingState.set(false)
        alertDialog = showAlertDialog(
            "",
            getString(R.string.empty_cart_error),
            getString(R.string.ok),
            "",
            false,
            false
        ) {
            onEmptyCartDialogResult(this, it)
        }
    }

    private fun showCancelOrderDialog() {
        // Only result 3 acts: it tracks CANCEL_RAPID_REORDER and clears the cart with flags true
        // and false, and any other result leaves the review as it is.
        alertDialog = showAlertDialog(
            "",
            getString(R.string.cancel_order_dialog_body),
            getString(R.string.continue_rapid_reorder),
            getString(R.string.cancel_order_dialog_confirm),
            false,
            false
        ) {
            onCancelOrderConfirmed(this, it)
        }
    }

    private fun onCancelOrderConfirmed(activity: ReviewRapidReorderActivity, idDialogResult: Int) {
        when (idDialogResult) {
            3 -> {
                Analytics.instance.trackEventByKey("CANCEL_RAPID_REORDER")
                activity.viewModel.clearCurrentCartItems(true, false)
            }
        }
    }

    /**
     * Results 1 and 2 finish the activity; every other result is ignored.
     */
    private fun onEmptyCartDialogResult(activity: ReviewRapidReorderActivity, idDialogResult: Int) {
        with(activity) {
            when (idDialogResult) {
                1,
                2 -> {
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows FCAlertDialog to ask to add a payment method.
     */
    fun showPaymentAlert() {
        // Result 2 goes to the outlets site, and every other result finishes the activity.
        alertDialog = showAlertDialog(
            getString(R.string.payment_alert_title),
            getString(R.string.payment_alert_body),
            getString(R.string.go_to_mycoke),
            getString(R.string.cancel_order_dialog_confirm),
            false,
            false
        ) {
            onOutletsDialogResult(this, it)
        }
    }

    private fun onOutletsDialogResult(activity: ReviewRapidReorderActivity, idDialogResult: Int) {
        with(activity) {
            if (idDialogResult == 2) {
                // The mediator returns false when it cannot navigate, and then a browser-not-found
                // alert is shown; the payment alert is dismissed in either case.
                if (!BaseMediator().navigate(this, "TO_MC_SITE_OUTLETS")) {
                    showAlertDialog(
                        getString(R.string.browser_not_found_title),
                        getString(R.string.browser_not_found_message),
                        getString(R.string.ok),
                        null,
                        false,
                        true
                    ) { }
                }
                alertDialog?.dismiss()
            } else {
                finish()
            }
        }
    }

    /**
     * Shows FCAlertDialog to show a generic error during order submission.
     *
     * @param exception the exception that occurred in order submission.
     */

    private fun showOrderError(exception: FCException?, isSimulateOrderException: Boolean = false) {
        // Loading ends even for a null exception, but logging and the dialog happen only for a
        // non-null one.
        viewModel.isLoadingState.set(false)
        exception?.let {
            logError(exception)
            alertDialog = showAlertDialog(
                getString(R.string.order_builder_error_title),
                getString(R.string.order_builder_error_message),
                getString(R.string.ok),
                "",
                false,
                false
            ) {
                onSimulateDialogResult(isSimulateOrderException, this, it)
            }
        }
    }

    /**
     * Results other than 1 and 2 leave both the activity and the cart untouched.
     */
    private fun onSimulateDialogResult(
        isSimulateOrderException: Boolean,
        activity: ReviewRapidReorderActivity,
        idDialogResult: Int
    ) {
        with(activity) {
            when (idDialogResult) {
                1,
                2 -> {
                    // Keep the activity open after a simulate-order error.
                    if (isSimulateOrderException) {
                        viewModel.clearCurrentCartItems(false, false)
                    } else {
                        finish()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Logs errors in the order process.
     */
    fun logError(exception: FCException?) {
        // The error type becomes the string "null" when the exception is null, and the outlet
        // number becomes "" when there is no current address.
        AppPreferences.instance.currentAddress.let {
            Analytics.instance.trackEventWithValues(
                "ERROR",
                getString(R.string.rapid_reorder),
                getString(R.string.order_builder_error_message),
                exception?.errorType.toString(),
                it?.displayNumber ?: ""
            )
        }
    }

    fun observeCartSnackbars() {
        // Registered in onCreate before bindViewModel, so snackbar messages from the first load
        // are observed.
        viewModel.snackbarMessages.observe(this) {
            showCartSnackbars(this, it)
        }
    }

    /**
     * The pair's first element lists unavailable items and produces an error snackbar carrying
     * that list; a true second element adds a promotion-applied success snackbar. For example,
     * (["A"], true) gives two snackbars, and ([], false) shows nothing.
     */
    private fun showCartSnackbars(activity: ReviewRapidReorderActivity, pair: Pair<List<String>, Boolean>) {
        LogUtil.i("Snackbar Items: ${pair.first} and promotion applied flag is ${pair.second}")
        val messagesList = ArrayList<MCSnackbarModel>()
        if (pair.first.isNotEmpty()) {
            messagesList.add(
                MCSnackbarModel(
                    SnackbarType.ERROR,
                    activity.getString(R.string.items_not_available_snack_bar),
                    4000,
                    pair.first
                )
            )
        }
        if (pair.second) {
            messagesList.add(
                MCSnackbarModel(
                    SnackbarType.SUCCESS,
                    activity.getString(R.string.promotion_applied),
                    4000
                )
            )
        }
        if (messagesList.isNotEmpty()) {
            // A fresh single-thread executor runs the display after 500 ms; shutdown right after
            // scheduling still lets that delayed task run, and then the thread ends.
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.schedule({ showSnackbarsOnToolbar(activity, messagesList) }, 500, TimeUnit.MILLISECONDS)
            executor.shutdown()
        }
    }

    private fun showSnackbarsOnToolbar(activity: ReviewRapidReorderActivity, list: ArrayList<MCSnackbarModel>) {
        // The view model's messages are cleared once they are displayed on the toolbar.
        MCSnackbar.showInView(activity.binding.toolbar.toolbar, list, true)
        activity.viewModel.clearSnackbarMessages()
    }

    fun submitOrder(order: CreateOrder) {
        Analytics.instance.trackEventByKey("TAP_ON_SUBMIT_ORDER")
        // A null parse result and a ParseException both show WRONG_DATE_FORMAT and return before
        // tracking or navigation. The submit tap is already tracked at that point.
        // The checkout answers only the order's reference number (CreateOrderOperation leaves the
        // creation date empty): an order without a creation date was created today.
        val today = try {
            Constants.getIsoDateFormat().parse(order.orderDate.ifEmpty { Constants.getIsoDateFormat().format(Date()) })
                ?: return showOrderError(BusinessException(BusinessErrorType.WRONG_DATE_FORMAT))
        } catch (exception: ParseException) {
            return showOrderError(BusinessException(BusinessErrorType.WRONG_DATE_FORMAT))
        }
        // These steps run only after the order date parsed successfully.
        viewModel.trackQualtrics()
        val orderId = order.orderId
        val specialInstructions = viewModel.specialInstructions
        // specialInstructions holds the PO number entered in the PO dialog. A missing total becomes
        // "" and a missing payment becomes a default OrderPayment, so navigation always gets
        // non-null values.
        val totalValue = viewModel.submitOrderModel.value?.totalAmount ?: ""
        val selectedPayment = viewModel.selectedPayment.value ?: OrderPayment()

        // The date goes over as epoch milliseconds, and the PO text is passed as
        // specialInstructions; purchase tracking follows navigation.
        ReviewRapidReorderMediator().navigate(
            this, "TO_ORDER_CONFIRMATION", today.time, orderId, specialInstructions, totalValue, selectedPayment
        )
        viewModel.trackPurchase(orderId)
    }

    fun setParcelDeliveryVisible(isParcelDelivery: Boolean) {
        // True clears the delivery notes and hides divider8, the canister label and the switch.
        val visibility = if (isParcelDelivery) {
            viewModel.deliveryNotes.value = ""
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.divider8.visibility = visibility
        binding.rapidOrderCannister.visibility = visibility
        binding.rapidOrderCannisterSwitch.visibility = visibility
        // The note views are only ever hidden here; a later false shows the canister views again
        // but leaves the notes hidden.
        if (visibility == View.GONE) {
            // Hide the delivery note views.
            binding.divider7.visibility = visibility
            binding.optionalNoteLabel.visibility = visibility
            binding.optionalNoteText.visibility = visibility
        }
    }

    fun createPoNumberDialog() {
        LogUtil.i("create PO Number dialog")
        dialogPoNumberBinding = McDialogPoNumberBinding.inflate(
            layoutInflater
        )

        // Built once and reused; being cancelable lets the user close it without saving, which
        // leaves specialInstructions unchanged.
        val dialogBuilder = AlertDialog.Builder(this, R.style.DialogModalStyle)

        val dialog = dialogBuilder.setView(dialogPoNumberBinding.root)
            .setCancelable(true)
            .create()

        with(dialogPoNumberBinding) {
            lifecycleOwner = this@ReviewRapidReorderActivity
            // The dialog is stored in the binding's dialog variable, which showPoNumberDialog uses
            // to show it and savePoNumber uses to dismiss it.
            this.dialog = dialog
        }
    }

    fun setupSubmitOrder() {
        binding.submitOrder.setup(
            this, viewModel.submitOrderModel, viewModel.selectedPayment, object : ReviewOrderSubmitOrder {
                override fun onSubmit() {
                    with(this@ReviewRapidReorderActivity.binding) {
                        // The label holds either the saved PO or a placeholder string, so a
                        // placeholder counts as no PO.
                        val poText = rapidOrderPoNumberContent.text.toString()
                        if (poRequired &&
                            (poText.isEmpty() ||
                                    poText == getString(R.string.add) ||
                                    poText == getString(R.string.order_detail_po_required))
                        ) {
                            // Passing the submit button as the source makes the confirm button
                            // read save_plus_submit, so confirming also submits.
                            showPoNumberDialog(this@ReviewRapidReorderActivity.binding.submitOrder.reviewbinding.submitButton)
                        } else {
                            // The canister switch state goes with the submission.
                            this@ReviewRapidReorderActivity.viewModel
                                .submitOrder(this@ReviewRapidReorderActivity.binding.rapidOrderCannisterSwitch.isChecked)
                        }
                    }
                }
            }
        )
    }

    fun showPoNumberDialog(v:View){
        LogUtil.i("Show PO Number dialog $v")
        with (dialogPoNumberBinding.poNumberInput) {
            dialogPoNumberBinding.dialog?.show()
            // The input is pre-filled with the current PO, or left empty when the label shows a
            // placeholder.
            val text = binding.rapidOrderPoNumberContent.text.toString()
            var poNumber = ""
            if (text != getString(R.string.order_detail_po_required) && text != getString(R.string.add)){
                poNumber = binding.rapidOrderPoNumberContent.text.toString()
            }
            setText(poNumber)
            // Puts the cursor at the end of the pre-filled text; an empty input gives position 0.
            this.setSelection(getText()?.length ?: 0)
            this.requestFocus()
            Analytics.instance.trackEventByKey("SCREEN_KEY_PO_MODAL")
        }
        // Opened from the PO label, the button reads save; opened from anywhere else, it reads
        // save_plus_submit.
        dialogPoNumberBinding.confirmButton.text =
            getString(if (v == binding.rapidOrderPoNumberContent)R.string.save else R.string.save_plus_submit)
    }

    fun savePoNumber(v:View){
        // Any input is stored, including an empty one, and the label is refreshed before the
        // checks below read it.
        viewModel.specialInstructions = dialogPoNumberBinding.poNumberInput.text.toString()
        updatePoNumberText()
        dialogPoNumberBinding.dialog?.dismiss()

        Analytics.instance.trackEventByKey("SAVE_PO_NUMBER")
        // Submits only when the confirm button was pressed, it read save_plus_submit, and the
        // refreshed label is not empty or a placeholder. For example, empty input with poRequired
        // true turns the label into order_detail_po_required, so nothing is submitted.
        if (v.id == dialogPoNumberBinding.confirmButton.id){
            if (dialogPoNumberBinding.confirmButton.text == getString(R.string.save_plus_submit)){
                if (binding.rapidOrderPoNumberContent.text.toString().isNotEmpty()){
                    if (binding.rapidOrderPoNumberContent.text.toString() != getString(R.string.add)){
                        if (binding.rapidOrderPoNumberContent.text.toString() != getString(R.string.order_detail_po_required)){
                            viewModel.submitOrder(binding.rapidOrderCannisterSwitch.isChecked)
                        }
                    }
                }
            }
        }
    }

    fun updatePoNumberText(){
        with(binding){
            val specialInstructions = this@ReviewRapidReorderActivity.viewModel.specialInstructions
            // ifEmpty covers only the empty string, so a PO of "   " is shown as it is.
            rapidOrderPoNumberContent.text = specialInstructions.ifEmpty {
                getString(if (poRequired) R.string.order_detail_po_required else R.string.add)
            }
            // Empty or blank POs are shown in red medium text and real PO numbers in dim gray
            // regular text; a PO of "   " keeps its spaces in the label but is drawn red.
            if (this@ReviewRapidReorderActivity.viewModel.specialInstructions.isEmpty() ||
                this@ReviewRapidReorderActivity.viewModel.specialInstructions.isBlank()){
                rapidOrderPoNumberContent.setTextColor(resources.getColor(R.color.mc_red, null))
                rapidOrderPoNumberContent.setCustomFont(R.string.font_unity_text_medium)
            }else{
                rapidOrderPoNumberContent.setTextColor(resources.getColor(R.color.mc_dim_gray, null))
                rapidOrderPoNumberContent.setCustomFont(R.string.font_unity_text_regular)

            }
        }
    }
}
