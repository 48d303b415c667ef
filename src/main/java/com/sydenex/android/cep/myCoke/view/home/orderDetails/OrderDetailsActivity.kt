/*
 * Runs the order-details step of checkout, where the person picks a delivery date, payment option,
 * PO number and delivery notes before going on to review the order. onCreate builds an
 * OrderDetailsViewModel over a wallet repository and observes its delivery dates, error pairs and
 * outlet data. The view model must be bound before the two dialogs are built, because each dialog
 * copies binding.viewModel. The calendar bottom sheet reports picks through onDateSelected, and
 * PaymentOptionsActivity returns its choice through a launcher registered in onCreate.
 * goToReviewOrder then gathers the chosen values and hands them to OrderDetailMediator.
 */
package com.sydenex.android.cep.myCoke.view.home.orderDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.OrderDetailsActivityBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.CalendarEvent
import com.sydenex.android.cep.base.infrastructure.components.CalendarSelectionCallback
import com.sydenex.android.cep.base.infrastructure.components.EventType
import com.sydenex.android.cep.base.infrastructure.components.MCCalendarBottomSheet
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.McDialogDeliveryNotesBinding
import com.sydenex.android.cep.databinding.McDialogPoNumberBinding
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.provider.emojiexcludefilter.EmojiExcludeFilter
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalModel
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.StorePaymentDataSource
import com.sydenex.android.cep.myCoke.view.home.paymentOptions.PaymentOptionsActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.ParseException
import java.util.Date

/**
 * Acts as the CalendarSelectionCallback itself; showCalendarBottomSheet passes this activity to
 * the sheet, so picks arrive in onDateSelected.
 */
class OrderDetailsActivity : BaseActivity(), CalendarSelectionCallback {

    lateinit var binding: OrderDetailsActivityBinding
    lateinit var viewModel: OrderDetailsViewModel
    lateinit var dialogDeliveryNoteBinding: McDialogDeliveryNotesBinding
    lateinit var dialogPoNumberBinding: McDialogPoNumberBinding
    /**
     * Read from the "limited_stock_available" extra, defaulting to false, and only passed to the
     * calendar sheet in showCalender.
     */
    private var limitedStockAvailable: Boolean = false
    /**
     * Stays null until a non-empty delivery-date list arrives; each such list replaces it with a
     * new sheet, and calls through it are skipped while it is null.
     */
    private var calendarSheet: MCCalendarBottomSheet? = null
    lateinit var paymentOptionsLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the cart bundles from the launching intent; they are forwarded unchanged to
     * PaymentOptionsActivity.
     */
    private var cartItems: java.util.ArrayList<Bundle> = arrayListOf()
    /**
     * Becomes an empty string when the "smallets_end_date" extra is missing, and is passed as-is
     * to setSmallestEndDate.
     */
    private var endDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mc_activity_order_details)
        // ViewModelProvider hands back the same OrderDetailsViewModel for this activity across
        // configuration changes, so the factory's repository is only used when the model is first
        // created.
        val factory = OrderDetailsViewModelFactory(
            MyWalletRepository(
                StorePaymentDataSource()
            )
        )
        viewModel = ViewModelProvider(
            this,
            factory
        )[OrderDetailsViewModel::class.java]

        setupToolbar(binding.toolbar.toolbar)
        setTitle(R.string.order_details)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black)
        // Needed so LiveData expressions in the layout refresh while the activity is active.
        binding.lifecycleOwner = this
        endDate = intent.getStringExtra("smallets_end_date").orEmpty()

        // Retry shows the loader, hides the network error view and refetches the outlet; a new
        // outlet emission then reaches the outlet observer, which calls loadData again.
        binding.networkErrorView.retryButton.setOnClickListener {
            binding.loadingView.show()
            binding.networkErrorView.rootLayout.visibility = View.GONE
            viewModel.fetchOutletDetails()
        }

        // A null or empty list counts as a failure and hides the content behind the error dialog.
        viewModel.deliveryDates.observe(this) { deliveryDatesList ->
            if (!deliveryDatesList.isNullOrEmpty()) {
                showCalendarBottomSheet(deliveryDatesList)
                // The date the calendar marks is the chosen one until the person saves another.
                viewModel.updateDeliveryDateRange(
                    DeliveryDatesRepository.getInstance().selectDeliveryDateFromList(deliveryDatesList)?.parsedDeliveryDate
                )
                // Runs on every non-empty emission, so the subtotal view is set up again each time
                // dates reload.
                setupSubtotal()
            } else {
                showErrorDialog()
            }
        }

        // The pair holds an error and a flag that picks the inline network error view; emissions
        // whose error is null are ignored.
        viewModel.errorState.observe(this){ error ->
            if(error.first != null) {
                val fcError = error.first
                // Checked before the flag, so a missing address always leaves for continued
                // shopping, even when the flag is true.
                if(fcError?.errorType == TechnicalErrorType.MISSING_ADDRESS){
                    OrderDetailMediator().navigate(
                        this, "TO_CONTINUE_SHOPPING"
                    )
                }
                else if(error.second) {
                    binding.poNumberText.visibility = View.GONE
                    binding.loadingView.hide()
                    binding.deliveryDateLayout.visibility = View.GONE
                    binding.networkErrorView.rootLayout.visibility = View.VISIBLE
                } else {
                    if(fcError?.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE){
                        BaseMediator().navigate(
                            this, "TO_DEACTIVATED_SCREEN", true
                        )
                    } else {
                        showErrorDialog()
                    }
                }
            }
        }

        // Set before the outlet observer is registered; LiveData delivers to observers only once
        // the activity is started, so the end date is in place when loadData runs.
        viewModel.setSmallestEndDate(endDate)
        viewModel.outletLive.observe(this) { outletData ->
            outletData?.let {
                binding.deliveryDateLayout.visibility = View.VISIBLE
                // When the callback reports true, the person is sent to the non-ordering screen;
                // loadData below is still called in either case.
                AppUtility.runIfEligibleOutlet(outletData) {
                    if (it) {
                        OrderDetailMediator().navigate(
                            this, "TO_NON_ORDERING"
                        )
                    }
                }
                viewModel.loadData(outletData, this)
            }
        }

        // Must come before initDeliveryNotesDialog and initPoNumberDialog, which read
        // binding.viewModel.
        binding.setViewModel(viewModel)

        limitedStockAvailable =
            intent?.getBooleanExtra("limited_stock_available", false) ?: false

        // From API 33 the typed lookup is used; older versions use the deprecated call with a safe
        // cast, so a value of another type becomes null.
        val cartItemsExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "CART_ITEM_ORDER_DETAILS_LIST",
                    java.util.ArrayList::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(
                    "CART_ITEM_ORDER_DETAILS_LIST"
                ) as? java.util.ArrayList<*>
            }
        // Without the extra, the empty default list is kept
        if (cartItemsExtra != null) {
            // Only the list type is checked, not the element type.
            @Suppress("UNCHECKED_CAST")
            cartItems = cartItemsExtra as java.util.ArrayList<Bundle>
        }

        Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_ORDER_DETAILS")

        // Registered during onCreate, as the Activity Result API requires, before the activity is
        // started. A non-OK result only logs and keeps the current payment, while an OK result
        // with no extras, or without the key, selects null.
        paymentOptionsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val resultData = result.data
                    val item = if (resultData?.extras != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            resultData.extras?.getParcelable(
                                "PAYMENT_METHOD_OPTION_ITEM",
                                OrderPayment::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            resultData.extras?.getParcelable<Parcelable>(
                                "PAYMENT_METHOD_OPTION_ITEM"
                            ) as? OrderPayment
                        }
                    } else {
                        null
                    }
                    LogUtil.i("Payment Item Model: $item")
                    viewModel.selectPayment(item)
                } else {
                    LogUtil.i("Result not OK: ${result.resultCode}")
                }
            }


        // Null when the intent has no extras or no subtotal model; setShoppingCartSubtotal
        // receives it either way.
        val cartSubtotalModel = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "SHOPPING_CART_SUBTOTAL_MODEL",
                    ShoppingCartSubtotalModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(
                    "SHOPPING_CART_SUBTOTAL_MODEL"
                ) as? ShoppingCartSubtotalModel
            }
        }
        viewModel.setShoppingCartSubtotal(cartSubtotalModel)

        initDeliveryNotesDialog()
        initPoNumberDialog()

        // This text view is the working copy of the PO number: showPoNumberDialog prefills from it
        // and goToReviewOrder sends its text.
        binding.orderSummaryText.text = viewModel.getPoNumber()
    }

    /**
     * setIntent is not called, so the activity's intent and the values read from it in onCreate
     * stay unchanged. Without the PO flag, the extra is treated as a payment choice, and a missing
     * one selects null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val editPoNumberContent =
            intent.getBooleanExtra("EDIT_PO_NUMBER_CONTENT", false)
        if (editPoNumberContent) {
            showPoNumberDialog(binding.root)
        } else {
            val item = intent.getParcelableExtra<OrderPayment>("PAYMENT_METHOD_OPTION_ITEM")
            viewModel.selectPayment(item)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            // Back is dispatched before the exit event is logged; true marks the menu item as
            // handled.
            onBackPressedDispatcher.onBackPressed()
            Analytics.getInstance().trackEventByKey("EXIT_CHECKOUT")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Closes the sheet when the activity stops; showCalender shows it again with the current
        // selection.
        if (calendarSheet?.isShowing == true) {
            calendarSheet?.dismiss()
        }
    }

    /**
     * The analytics event fires only when the repository holds a date that differs from the pick.
     * With a stored date of the 5th and a pick of the 7th, the event is logged; with no stored
     * date, none is. The range is updated in both cases.
     */
    override fun onDateSelected(date: Date, dateInSimpleFormat: String) {
        val selectedDate =
            DeliveryDatesRepository.getInstance().selectDeliveryDate()?.parsedDeliveryDate

        selectedDate?.let {
            if (it != date) {
                Analytics.getInstance().trackEventByKey("CHANGE_DELIVERY_DATE")
            }
        }

        viewModel.updateDeliveryDateRange(date)
        calendarSheet?.dismiss()
    }

    /**
     * A missing selected date gives a timestamp of 0, and a missing payment gives an empty
     * OrderPayment.
     */
    fun goToReviewOrder(v: View) {
        AppFlow.logFlowError("Go to review order: $v")

        val data = viewModel.selectedDate.value
        val deliveryDateInUnixTimeStamp: Long = data?.time ?: 0
        val deliveryDateRequested = viewModel.deliveryDateRange.value.toString()
        val deliveryDays = viewModel.getDeliveryDateList()
        val purchaseOrderNumber = binding.orderSummaryText.text.toString()
        val selectedPaymentOption = viewModel.selectedPayment.value ?: OrderPayment()
        val storedPaymentOptions = ArrayList(viewModel.storedPaymentsLive.value ?: emptyList())
        val outletExternalId = viewModel.outletLive.value?.ids?.external
        // The payment is remembered for the outlet only when both the outlet's external id and the
        // payment id exist.
        if (outletExternalId != null && viewModel.selectedPayment.value != null &&
            viewModel.selectedPayment.value?.id != null
        ) {
            AppPreferences.getInstance().setOutletPayment(
                outletExternalId,
                viewModel.selectedPayment.value!!.id!!
            )
        }

        OrderDetailMediator().navigate(
            this,
            "TO_REVIEW_ORDER",
            deliveryDateInUnixTimeStamp,
            false,
            "",
            purchaseOrderNumber,
            selectedPaymentOption,
            deliveryDateRequested,
            deliveryDays,
            storedPaymentOptions
        )
    }

    /**
     * Builds one event per delivery date, with the off-day flag choosing the type, label, price
     * text and colour. Only the event whose date equals firstDeliveryDate gets true in the last
     * slot. Example: for [Mon standard, Tue off-day] with firstDeliveryDate Tue, Mon is red, free
     * and false, while Tue is black, priced and true. Each date must carry a non-null
     * parsedDeliveryDate.
     */
    private fun createCalendarEvents(
        deliveryDatesList: List<DeliveryDate>,
        firstDeliveryDate: Date?
    ): List<CalendarEvent> {
        val events: MutableList<CalendarEvent> = mutableListOf()

        for (date in deliveryDatesList) {
            events.add(
                CalendarEvent(
                    if (date.offDayDeliveryDateFlag)
                        EventType.OFF_DAY_DELIVERY
                    else EventType.STANDARD_DELIVERY,
                    if (date.offDayDeliveryDateFlag)
                        getString(R.string.off_day_delivery)
                    else getString(R.string.standard_delivery),
                    date.parsedDeliveryDate!!,
                    if (date.offDayDeliveryDateFlag)
                        getString(R.string.calendar_currency)
                    else getString(R.string.free),
                    if (date.offDayDeliveryDateFlag) R.color.black else R.color.coke_red,
                    date.parsedDeliveryDate == firstDeliveryDate
                )
            )
        }
        return events
    }

    /**
     * Clears the loader and every content block, so an error dialog opened by showErrorDialog
     * appears over a blank screen.
     */
    fun hideContentViews() {
        binding.loadingView.hide()
        binding.orderSummaryDateText.visibility = View.GONE
        binding.deliveryDateText.visibility = View.GONE
        binding.outletDateImage.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
        binding.subtotalView.visibility = View.GONE
        binding.outletSelector.container.visibility = View.GONE
        binding.poNumberContainer.visibility = View.GONE
        binding.paymentContainer.visibility = View.GONE
    }

    private fun initDeliveryNotesDialog() {
        // The dialog is created once and kept in the binding, so saveDeliveryNotes can dismiss the
        // same instance later.
        dialogDeliveryNoteBinding =
            McDialogDeliveryNotesBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this, R.style.DialogModalStyle)

        val dialog = builder
            .setView(dialogDeliveryNoteBinding.root)
            .setCancelable(true)
            .create()

        dialogDeliveryNoteBinding.lifecycleOwner = this
        dialogDeliveryNoteBinding.viewModel = binding.viewModel
        dialogDeliveryNoteBinding.messageResId = Constants.primarySize
        dialogDeliveryNoteBinding.dialog = dialog
    }

    private fun initPoNumberDialog() {
        // Built once like the notes dialog; showPoNumberDialog shows it and savePoNumber dismisses
        // it.
        dialogPoNumberBinding =
            McDialogPoNumberBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(this, R.style.DialogModalStyle)
        val dialog = builder
            .setView(dialogPoNumberBinding.root)
            .setCancelable(true)
            .create()

        dialogPoNumberBinding.lifecycleOwner = this
        dialogPoNumberBinding.viewModel = binding.viewModel
        dialogPoNumberBinding.dialog = dialog
    }

    fun saveDeliveryNotes(v: View) {
        val outletNotes = dialogDeliveryNoteBinding.notesEditText.text.toString()
        // The notes go only to the view model; no view on this screen is updated here.
        viewModel.setDeliveryNotes(outletNotes)
        dialogDeliveryNoteBinding.dialog?.dismiss()
        Analytics.getInstance().trackEventByKey("DELIVERY_NOTES_SUCCESSFUL_SAVE")
    }

    fun savePoNumber(v: View) {
        val poNumber = dialogPoNumberBinding.poNumberInput.text.toString()
        // Both the view model and the summary text view are updated, because goToReviewOrder and
        // the dialog prefill read the text view.
        viewModel.setPoNumber(poNumber)
        binding.orderSummaryText.text = poNumber
        dialogPoNumberBinding.dialog?.dismiss()
        Analytics.getInstance().trackEventByKey("SAVE_PO_NUMBER")
    }

    /**
     * Parsing uses Constants.getFullDateFormat, so a formatted date in any other pattern throws
     * ParseException out of this handler. A null formatted date leaves the selection null, and
     * before any dates arrive the sheet is null and nothing opens.
     */
    @Throws(ParseException::class)
    fun showCalender(v: View) {
        var currentSelectedDate: Date? = null
        viewModel.formattedDeliveryDate.value?.let {
            currentSelectedDate = Constants.getFullDateFormat().parse(it)
        }
        calendarSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        calendarSheet?.setSelection(currentSelectedDate, limitedStockAvailable)
        calendarSheet?.show()
    }

    /**
     * The stored payments are copied into an ArrayList for the parcelable extra, and an empty list
     * is sent when none are loaded. The choice comes back through paymentOptionsLauncher.
     */
    fun showPaymentOptionsDialog(v: View) {
        var paymentOptionsList =
            viewModel.storedPaymentsLive.value ?: emptyList()
        val paymentModelList = ArrayList(paymentOptionsList)
        val intent = Intent(this, PaymentOptionsActivity::class.java).apply {
            putParcelableArrayListExtra(
                "PAYMENT_METHOD_OPTIONS_LIST",
                paymentModelList
            )
            putExtra("CART_ITEM_ORDER_DETAILS_LIST", cartItems)
        }

        paymentOptionsLauncher.launch(intent)
    }

    /**
     * Filters are set each time the dialog opens: a maximum length from resources plus
     * EmojiExcludeFilter. The field is refilled from the summary text view with the cursor at its
     * end.
     */
    fun showPoNumberDialog(v: View) {
        val itemView = dialogPoNumberBinding.poNumberInput
        dialogPoNumberBinding.dialog?.show()
        val maxLengthFilter = InputFilter.LengthFilter(resources.getInteger(R.integer.po_number_max_length))
        val emojiFilter = EmojiExcludeFilter()
        itemView.filters = arrayOf<InputFilter>(maxLengthFilter, emojiFilter)
        itemView.setText(binding.orderSummaryText.text.toString())
        val pos = itemView.text?.length ?: 0
        itemView.setSelection(pos)
        itemView.requestFocus()
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_PO_MODAL")
    }

    /**
     * Clears the range first; the delivery-dates observer then sets it to the repository's pick. A
     * new sheet is created on every call, with that same pick marked in the events.
     */
    private fun showCalendarBottomSheet(deliveryDatesList: List<DeliveryDate>) {
        viewModel.deliveryDateRange.value = ""
        calendarSheet = MCCalendarBottomSheet(this)

        calendarSheet?.show(
            Constants.getWeekdayNames(),
            Constants.getMonthNames(),
            getString(R.string.calender_save_date),
            createCalendarEvents(
                deliveryDatesList,
                DeliveryDatesRepository.getInstance().selectDeliveryDateFromList(deliveryDatesList)?.parsedDeliveryDate
            ),
            this
        )
    }

    fun setupSubtotal() {
        // The view expects LiveData, so the view model's property is cast to it here.
        binding.subtotalView.setup(this, viewModel.shoppingCartSubtotal as LiveData<ShoppingCartSubtotalModel>)
    }

    /**
     * The error uses the screen title as its type and the generic technical error code. Its button
     * only dismisses the dialog, so the content stays hidden afterwards.
     */
    fun showErrorDialog() {
        hideContentViews()
        showAnalyticsError(
            AnalyticError(
                errorType = getString(R.string.order_details),
                errorCode = TechnicalErrorType.GENERIC.toString()
            ),
            null
        ) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
