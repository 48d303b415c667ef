/*
 * Backs the order details screen by loading the selected outlet, its delivery dates and the
 * customer's stored payments on IO coroutines and publishing each result through LiveData.
 * fetchOutletDetails posts the outlet into outletLiveData, which is mapped into an
 * OutletSelectorModel. loadData requests delivery dates for an outlet, filters them by
 * smallestEndDate and, only on success, goes on to load stored payments and pick a default one.
 * The loading flag and the errorState pair are shared by all these paths. setSmallestEndDate must
 * run before loadData for the date cut-off to apply.
 */
package com.sydenex.android.cep.myCoke.view.home.orderDetails

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.PaymentItemData
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryResponseForV2
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.PaymentResponse
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserData
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalModel
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the order details state: selected outlet, delivery dates, PO number and stored payments.
 *
 * @param myWalletRepository for fetching stored payments
 */
class OrderDetailsViewModel(
    application: Application,
    private val myWalletRepository: MyWalletRepository
) : AndroidViewModel(application) {
    /**
     * Written only by fetchOutletDetails via postValue and read by chooseDefaultPayment to look up
     * the saved payment for the outlet's external id.
     */
    private val outletLiveData: MutableLiveData<Outlet> = MutableLiveData<Outlet>()

    val outletLive: LiveData<Outlet>
        get() = outletLiveData

    /**
     * Each outlet posted to outletLiveData is turned into a new OutletSelectorModel by
     * createOutletSelectorModel.
     */
    val outletSelectorLive: LiveData<OutletSelectorModel> =
        outletLiveData.map(this::createOutletSelectorModel)

    val formattedDeliveryDate: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the delivery dates posted by loadData, possibly filtered; an empty list is posted on
     * failures other than a deactivated user, and updateDeliveryDateRange reads its current value.
     */
    var deliveryDates = MutableLiveData<List<DeliveryDate>>()
    var addressDescription = MutableLiveData<String>()
    var addressDescriptionLive: LiveData<String> = addressDescription
    /**
     * Starts as true until loadData posts the outlet's own poRequired flag.
     */
    val poRequired = MutableLiveData<Boolean>(true)
    val parcelDelivery = MutableLiveData<Boolean>(false)
    val parcelDeliveryLive: LiveData<Boolean> = parcelDelivery
    /**
     * Assigned only in updateDeliveryDateRange, so readers must go through getDeliveryDateList.
     */
    private lateinit var deliveryDateList: ArrayList<Date>
    val poRequiredLive: LiveData<Boolean> = poRequired
    private var poNumber: String? = null
    private var deliveryNotes: String? = null

    val shoppingCartSubtotal =
        MutableLiveData<ShoppingCartSubtotalModel?>(null)
    val loading = ObservableBoolean(true)
    val selectedPayment = MutableLiveData<OrderPayment?>(null)
    /**
     * First element is the error, or null for none; the Boolean is true only when no user is
     * logged in or the outlet request fails, and false everywhere else.
     */
    val errorState = MutableLiveData<Pair<FCException?, Boolean>>(Pair(null, false))
    private var storedPayments = MutableLiveData<List<OrderPayment>?>(null)

    val storedPaymentsLive: LiveData<List<OrderPayment>?>
        get() = storedPayments

    /**
     * Becomes true only after a successful payment request returns a non-empty list.
     */
    private val hasStoredPayments = MutableLiveData<Boolean>(false)
    val hasStoredPaymentsLive: LiveData<Boolean> = hasStoredPayments

    private fun createOutletSelectorModel(outlet: Outlet) = OutletSelectorModel(outlet)

    /**
     * Posts the given exception, or a generic business error by default, with the flag set to
     * false.
     */
    private fun postError(
        localizedMessage: String,
        fcException: FCException = BusinessException(BusinessErrorType.GENERIC)
    ) {
        errorState.postValue(Pair(fcException, false))
    }

    fun getDeliveryDateList(): ArrayList<Date> {
        // Returns a fresh empty list until updateDeliveryDateRange has run, which avoids reading
        // the uninitialized lateinit field.
        return if (::deliveryDateList.isInitialized) deliveryDateList else ArrayList()
    }

    fun getPoNumber(): String {
        // Yields an empty string when setPoNumber has not been called.
        return poNumber ?: ""
    }

    fun setDeliveryNotes(deliveryNotes: String) {
        this.deliveryNotes = deliveryNotes
    }

    fun setPoNumber(poNumber: String) {
        this.poNumber = poNumber
    }

    /**
     * Loads data from repository
     */
    fun loadData(outlet: Outlet, context: Context) {
        // Posted before the coroutine starts, so the parcel flag updates whatever the outcome of
        // the delivery date request.
        parcelDelivery.postValue(outlet.parcelDelivery)
        // Launch coroutine to fetch delivery dates from repository
        viewModelScope.launch(Dispatchers.IO) {
            val deliveryDateRepository = DeliveryDatesRepository.getInstance()
            val outletBpNumber = outlet.bpNumber
            val deliveryDateRequest: DeliveryDateRequestForV2 =
                DeliveryDateRequestForV2(
                    outletBpNumber.orEmpty()
                )
            val result =  deliveryDateRepository.fetchDeliveryDates(
                deliveryDateRequest
            )

            if (result is Success) {
                // If the response or its date list is null, the result is null and null is posted
                // to deliveryDates.
                var deliveryDatesResult = (result.data as DeliveryResponseForV2?)?.deliveryDates?.map {
                    DeliveryDate(
                        it.deliveryDate
                    )
                }
                // Keeps only dates strictly before the cut-off parsed in ISO format; a date on the
                // cut-off day is dropped, and dates whose parsed value is null are also dropped
                // because the comparison must equal true.
                if (smallestEndDate.isNotBlank() && smallestEndDate.isNotEmpty()) {
                    deliveryDatesResult =
                        deliveryDatesResult?.filter { it.parsedDeliveryDate?.before(Constants.getIsoDateFormat().parse(smallestEndDate)) == true }
                }
                deliveryDates.postValue(deliveryDatesResult)
                // A match on either of the two country string resources selects the Canada
                // description; every other country gets the US description.
                val address =
                    if (outlet.country.equals(context.getString(R.string.ca), ignoreCase = true)
                        || outlet.country.equals(context.getString(R.string.can), ignoreCase = true)) {
                        context.getString(R.string.freestyle_canada_address_description)
                    } else {
                        context.getString(R.string.freestyle_us_address_description)
                    }
                addressDescription.postValue(address)
                // Stored payments are requested only after delivery dates succeed; that call
                // clears loading when it finishes.
                setupStoredPayments(outlet)

            } else if (result is Failure) {
                LogUtil.e("Get delivery dates failed due: ${result.failure.typeName}")
                // Loading is cleared here because setupStoredPayments is not reached on this path.
                loading.set(false)
                // A deactivated user gets an error posted, while any other failure just leaves an
                // empty date list with no error.
                when (result.failure.errorType) {
                    BusinessErrorType.DEACTIVATED_USER_TYPE -> {
                        errorState.postValue(Pair(result.failure, false))
                    } else -> {
                    deliveryDates.postValue(listOf()) //Post empty list
                    }
                }

            }
        }
        // Posted immediately on the calling thread, without waiting for the coroutine.
        poRequired.postValue(outlet.poRequired)
    }

    /**
     * A blank value means loadData applies no date filtering.
     */
    private var smallestEndDate = ""

    /**
     * Stores the cut-off, shows loading and starts a new outlet fetch, so later loadData calls
     * filter with this value.
     */
    fun setSmallestEndDate(smallestEndDate: String) {
        this.smallestEndDate = smallestEndDate
        loading.set(true)
        fetchOutletDetails()
    }

    fun selectPayment(selectedPaymentOption: OrderPayment?) {
        selectedPayment.postValue(selectedPaymentOption)
        // Clears the previously selected item and marks the one whose id matches; if no id
        // matches, nothing stays selected.
        storedPayments.value?.firstOrNull { it.isSelected }?.isSelected = false
        storedPayments.value?.firstOrNull { it.id == selectedPaymentOption?.id }?.isSelected = true
        // Re-posts the same list reference so observers are notified of the in-place isSelected
        // changes.
        storedPayments.postValue(storedPayments.value)
    }

    fun setShoppingCartSubtotal(shoppingCartSubtotalModel: ShoppingCartSubtotalModel?) {
        // Uses setValue, so this must be called on the main thread.
        shoppingCartSubtotal.value = shoppingCartSubtotalModel
    }

    private fun chooseDefaultPayment(paymentList: List<OrderPayment>) {
        // Falls back to an empty key when no outlet has been loaded yet.
        val outletExternalId = outletLiveData.value?.ids?.external ?: ""
        LogUtil.i("Get defaultPaymentMethod with OutletIds.external $outletExternalId")
        val storedPayment = AppPreferences.getInstance().getOutletPayment(outletExternalId)
        if (!storedPayment.isNullOrEmpty()) {
            // Example: with payments A and B, a saved id equal to B's selects B, while a saved id
            // matching neither selects A; an empty list posts nothing.
            val defaultPayment = paymentList.find { it.id == storedPayment } ?: paymentList.firstOrNull()
            defaultPayment?.let {
                it.isSelected = true
                LogUtil.i("Selected payment fom app preference: ${it.description}")
                selectedPayment.postValue(it)
            }
        } else {
            val firstPayment = paymentList.firstOrNull()
            LogUtil.i("Stored payment is null. selected payment: ${firstPayment?.description}")
            firstPayment?.isSelected = true
            // With an empty list, firstPayment is null and null is posted as the selection.
            selectedPayment.postValue(firstPayment) //There is a chance the user may not have any stored payment cards
        }
    }

    fun setupStoredPayments(currentOutlet: Outlet?) {
        LogUtil.i("Entering the setup Stored payment operations")
        // Any earlier error is cleared before the new request.
        errorState.postValue(Pair(null, false)) // Clear last error

        if (currentOutlet == null) {
            postError("Outlet Detail not available")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The request carries the outlet's external id, display number and bp number, with an
            // empty string when the bp number is null.
            val userData = UserData(currentOutlet.ids!!.external, currentOutlet.ids!!.displayNumber, currentOutlet.bpNumber ?: "")
            val result = myWalletRepository.requestPayment(userData)

            if (result is Success) {
                LogUtil.i("Successfully retrieved stored payments: $result")
                val paymentResponse = result.data as PaymentResponse?
                val paymentList = paymentResponse?.data?.customer?.storedPayments?.items?.map {
                    OrderPayment(PaymentItemData(it))
                } ?: emptyList()
                // The default is chosen before the list is posted, so its items already carry the
                // isSelected flag when observers receive them.
                chooseDefaultPayment(paymentList)
                storedPayments.postValue(paymentList)
                val hasPayments = paymentList.isNotEmpty()
                hasStoredPayments.postValue(hasPayments)
                loading.set(false)
            } else if (result is Failure) {
                LogUtil.i("Could not retrieve Stored payments: ${result.failure}")
                loading.set(false)
                errorState.postValue(Pair(result.failure, false))
            }
        }

    }

    /**
     * Fetches the selected outlet through AddressRepository and publishes it,
     * or publishes an error when no user is logged in or no outlet is returned
     */
    fun fetchOutletDetails() {

        // Launch Coroutine to fetch selected outlet using AddressRepository
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is set from the IO thread through the ObservableBoolean.
            loading.set(true)
            // Without a logged user, a null outlet and a generic error flagged true are posted and
            // the fetch stops.
            if (AppPreferences.getInstance().loggedUser == null) {
                outletLiveData.postValue(null)
                errorState.postValue(
                    Pair(BusinessException(BusinessErrorType.GENERIC), true))
                loading.set(false)
                return@launch
            }
            val addressRepository = AddressRepository.getInstance()
            val result = addressRepository.getBottlerOutlets(false)
            if (result is Success) {
                val outletToSelect =
                    (result.data as Pair<Outlet?, ArrayList<Outlet>>).first
                if (outletToSelect != null) {
                    // Loading is left set here; it is cleared later by setupStoredPayments or by
                    // the failure path of loadData.
                    outletLiveData.postValue(outletToSelect)

                } else {
                    outletLiveData.postValue(null)
                    errorState.postValue(
                        Pair(TechnicalException(TechnicalErrorType.MISSING_ADDRESS), false))
                    loading.set(false)
                }
            } else if (result is Failure) {
                outletLiveData.postValue(null)
                errorState.postValue(Pair(result.failure, true))
                loading.set(false)
            }
        }
    }

    /**
     * Holds the start date last chosen in updateDeliveryDateRange.
     */
    var selectedDate = MutableLiveData<Date>()

    /**
     * The default argument asks DeliveryDatesRepository for a date only when the caller passes
     * none; the function returns null when there is no date and Unit otherwise.
     */
    fun updateDeliveryDateRange(
        deliveryDate: Date? = DeliveryDatesRepository.getInstance()
            .selectDeliveryDate(true)?.parsedDeliveryDate
    ): Unit? {
        return deliveryDate?.let { date ->
            deliveryDateList = arrayListOf()
            //Update available options when changing delivery date
            val todayIndex = (deliveryDates.value ?: listOf()).indexOfFirst { it.parsedDeliveryDate == date }
            // Example: with dates d0, d1, d2, d3, choosing d1 gives index 1 and 3 < 4, so the end
            // is d3; choosing d2 gives 4, which is not below 4, so the end is d2 plus two calendar
            // days, as is any date not in the list.
            val endDate = if (todayIndex != -1 && todayIndex + 2 < (deliveryDates.value ?: listOf()).size) {
                (deliveryDates.value ?: listOf())[todayIndex + 2].parsedDeliveryDate
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DAY_OF_MONTH, 2)
                calendar.time
            }
            // Formats the range as start-end in US format, or just the start when the listed end
            // has no parsed date.
            deliveryDateRange.postValue(Constants.getUsDateFormat().format(date) + (endDate?.let { "-" + Constants.getUsDateFormat().format(it) } ?: ""))

            // The list is rebuilt on each call and holds one entry, or two when an end date
            // exists.
            deliveryDateList.add(date)
            endDate?.let { deliveryDateList.add(it) }

            formattedDeliveryDate.postValue(Constants.getFullDateFormat().format(date))
            selectedDate.postValue(date)
        }
    }

    /**
     * Stays an empty string until updateDeliveryDateRange first computes a range.
     */
    var deliveryDateRange = MutableLiveData("")

}
