/*
 * Loads the user's outlets and the stored payment methods of one outlet, and turns them into a
 * wallet summary for the screen. fetchOutletDetails posts the outlet list and the selected outlet,
 * and the public load entry points then fetch payments on a background coroutine. Each payment
 * item becomes a PaymentView with its display name, description and expiry-based card status, and
 * buildWalletView picks one card to warn about in the banner. Results reach the UI only through
 * uiState and outletState, which are written with postValue from the Default dispatcher, so
 * observers see them later on the main thread.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import android.app.Application
import android.icu.text.SimpleDateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.PaymentItemData
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserData
import com.sydenex.android.cep.myCoke.model.uimodels.CardStatus
import com.sydenex.android.cep.myCoke.model.uimodels.MyWalletView
import com.sydenex.android.cep.myCoke.model.uimodels.PaymentView
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import java.text.ParseException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWalletViewModel(
    application: Application,
    private val addressRepository: AddressRepository,
    private val myWalletRepository: MyWalletRepository

) : AndroidViewModel(application) {

    private val outletsLiveData = MutableLiveData<List<Outlet>>()
    val outlets: LiveData<List<Outlet>> = outletsLiveData

    private val selectedOutletLiveData = MutableLiveData<Outlet>()
    val selectedOutlet: LiveData<Outlet> = selectedOutletLiveData

    /**
     * Derived from selectedOutlet, so a new OutletSelectorModel is produced every time a selected
     * outlet is posted, as long as something observes it.
     */
    var outletSelectorLiveData: LiveData<OutletSelectorModel> =
        selectedOutlet.map { OutletSelectorModel(it) }

    /**
     * Starts as Empty until a load finishes with Available or Error, or showLoading sets Loading.
     */
    private val uiStateLiveData =
        MutableLiveData<MyWalletUIState>(MyWalletUIState.Empty)
    val uiState: LiveData<MyWalletUIState> =
        uiStateLiveData

    /**
     * Set to Changing by markOutletChanging and moved to Changed by loadStoredPaymentMethods once
     * a load that began in the Changing state completes.
     */
    private val outletStateLiveData = MutableLiveData<MyWalletOutletState>()
    val outletState: LiveData<MyWalletOutletState> = outletStateLiveData

    /**
     * Shows the full loading state first, unlike changeOutlet and reloadStoredPaymentMethods,
     * which only mark the outlet as changing.
     */
    fun refreshStoredPaymentMethods(outlet: Outlet?) {
        showLoading()
        loadStoredPaymentMethods(outlet)
    }

    fun changeOutlet(newOutlet: Outlet) {
        markOutletChanging()
        // The payments are requested for newOutlet as passed in, not for the value held in
        // selectedOutlet.
        loadStoredPaymentMethods(newOutlet)
    }

    fun reloadStoredPaymentMethods() {
        markOutletChanging()
        // With no argument, the load falls back to the outlet currently held in selectedOutlet.
        loadStoredPaymentMethods()
    }

    internal fun showLoading() {
        uiStateLiveData.value = MyWalletUIState.Loading
    }

    fun markOutletChanged() {
        outletStateLiveData.value = MyWalletOutletState.Changed
    }

    internal fun markOutletChanging() {
        outletStateLiveData.value = MyWalletOutletState.Changing
    }

    /**
     * Both dates are cut down to their first day of the month by parsing them in the same
     * month-year form, so only month and year matter. An expiry month before the current one gives
     * EXPIRED, the same month gives EXPIRING_SOON, and a later month gives VALID. For example, a
     * card with expMonth "05" checked during month 05 of the same year gives EXPIRING_SOON.
     */
    fun determineCardStatus(
        expMonth: String,
        expYear: String,
        currentDate: Date
    ): CardStatus {
        return try {
            val expiryDateFormat = SimpleDateFormat("MM yyyy", Locale.ENGLISH)
            val expiryDate = expiryDateFormat.parse("$expMonth $expYear")
            // The current date is formatted and then parsed again, so its day and time are dropped
            // and it can be compared with equals against the parsed expiry.
            val currentDateParsed =
                SimpleDateFormat("MM yyyy", Locale.ENGLISH).parse(
                    SimpleDateFormat(
                        "MM yyyy",
                        Locale.ENGLISH
                    ).format(currentDate)
                )
            when {
                expiryDate?.before(currentDateParsed) == true -> CardStatus.EXPIRED
                expiryDate?.equals(currentDateParsed) == true -> CardStatus.EXPIRING_SOON
                else -> CardStatus.VALID
            }
        } catch (e: ParseException) {
            // Empty or malformed month and year text, such as "" and "", cannot be parsed and is
            // treated as a valid card.
            CardStatus.VALID
        }
    }


    /**
     * Cards that expire this month take priority over expired ones. Among them the one with the
     * earliest expDate is chosen, while among expired cards the one with the latest expDate is
     * chosen. With only valid cards, status is false and the banner and messages are empty. An
     * empty list keeps status true with the "not available" banner and just the website message.
     */
    fun buildWalletView(paymentViewList: List<PaymentView>): MyWalletView {
        var messages: List<String> = emptyList()
        var status = true
        val bannerMessage: String

        if (paymentViewList.isNotEmpty()) {
            val expiredCards =
                paymentViewList.filter { it.cardStatus == CardStatus.EXPIRING_SOON }
            val expiredCard = paymentViewList.filter { it.cardStatus == CardStatus.EXPIRED }
            val card: PaymentView? = if (expiredCards.isNotEmpty()) {
                // sortedBy places cards whose expDate is null ahead of dated ones.
                expiredCards.sortedBy { it.expDate }
                    .first() // Select the earliest expiring card
            } else if (expiredCard.isNotEmpty()) {
                expiredCard.sortedBy { it.expDate }
                    .last() // Select the most recently expired card
            } else {
                null
            }
            if (card != null) {
                bannerMessage = buildBannerMessage(card)
                // The messages are the last four characters of the chosen card's number followed
                // by the website text.
                messages =
                    listOf(
                        getLastFourDigits(card.accountNumber),
                        getApplication<Application>().getString(
                            R.string.my_coke_website
                        )
                    )
            } else {
                status = false
                bannerMessage = ""
            }
        } else {
            bannerMessage = buildBannerMessage(null)
            messages = listOf(
                getApplication<Application>().getString(
                    R.string.my_coke_website
                )
            )
        }
        return MyWalletView(status, bannerMessage, messages, paymentViewList)
    }

    sealed class MyWalletUIState {
        object Loading : MyWalletUIState()
        object Empty : MyWalletUIState()
        /**
         * outletError is true only for the failures raised while loading outlets in
         * fetchOutletDetails.
         */
        data class Error(
            val error: FCException = TechnicalException(TechnicalErrorType.GENERIC),
            val outletError: Boolean = false
        ) : MyWalletUIState()

        data class Available(
            val myWalletUI: MyWalletView
        ) : MyWalletUIState()
    }

    sealed class MyWalletOutletState {
        object Loading : MyWalletOutletState()
        object Empty : MyWalletOutletState()
        object Changing : MyWalletOutletState()
        object Changed : MyWalletOutletState()
    }

    /**
     * A logged-in user is required. Without one, an outlet error with MISSING_ADDRESS is posted
     * and no request is made.
     */
    fun fetchOutletDetails() {

        viewModelScope.launch(Dispatchers.Default) {
            if (AppPreferences.getInstance().loggedUser != null) {
                val response = addressRepository.getBottlerOutlets()

                when (response) {
                    is Success -> {
                        // The response pairs the selected outlet (first) with the full outlet list
                        // (second).
                        outletsLiveData.postValue(response.data.second)
                        selectedOutletLiveData.postValue(response.data.first)
                    }
                    is Failure -> {
                        uiStateLiveData.postValue(MyWalletUIState.Error(response.failure, true))
                    }
                }
            } else {
                uiStateLiveData.postValue(
                    MyWalletUIState.Error(
                        TechnicalException(TechnicalErrorType.MISSING_ADDRESS), true
                    )
                )
            }
        }
    }

    /**
     * The default argument is read on the calling thread before the coroutine starts. When there
     * is no outlet, a generic Error is posted and no request is made.
     */
    private fun loadStoredPaymentMethods(outlet: Outlet? = selectedOutletLiveData.value) {
        viewModelScope.launch(Dispatchers.Default) {
            outlet?.let {

                // Missing bpNumber is sent as an empty string, and the external and display ids
                // fill the two outlet number fields.
                myWalletRepository.requestPayment(
                    UserData(
                        externalOutletNumber = it.ids.external,
                        outletNumber = it.ids.displayNumber,
                        bpNumber = it.bpNumber.orEmpty()
                    )
                ).apply {

                    when (this) {
                        is Success -> {
                            if (this.data != null) {
                                // Each stored item is wrapped in PaymentItemData and then mapped
                                // to a PaymentView. Card status is measured against the current
                                // time, and expDate is null when the expiry text cannot be parsed.
                                val storedPayments =
                                    this.data!!.data.customer.storedPayments.items.map { PaymentItemData(it) }.map { storedPayment ->
                                        PaymentView(
                                            cardType = storedPayment.cardType.orEmpty(),
                                            paymentType = getPaymentCategory(storedPayment),
                                            displayName = buildPaymentDisplayName(storedPayment),
                                            accountNumber = storedPayment.accountNumber.orEmpty(),
                                            paymentDescription = buildPaymentDescription(storedPayment),
                                            cardStatus = determineCardStatus(
                                                storedPayment.expMonth.orEmpty(),
                                                storedPayment.expYear.orEmpty(),
                                                Date()
                                            ),
                                            expDate = parseExpiryDate(
                                                storedPayment.expMonth.orEmpty(),
                                                storedPayment.expYear.orEmpty(),
                                            )
                                        )
                                    }
                                val myWalletView = buildWalletView(storedPayments)

                                uiStateLiveData.postValue(
                                    MyWalletUIState.Available(myWalletView)
                                )
                            }
                        }
                        is Failure -> {
                            uiStateLiveData.postValue(
                                MyWalletUIState.Error(
                                    this.failure
                                )
                            )
                        }
                    }
                }
            } ?: run {
                uiStateLiveData.postValue(MyWalletUIState.Error())
            }
            // This runs after the request has been handled, whether it succeeded or failed. Only a
            // load that was started while the state was Changing moves it to Changed.
            if (outletStateLiveData.value is MyWalletOutletState.Changing) {
                outletStateLiveData.postValue(
                    MyWalletOutletState.Changed
                )
            }
        }
    }

    /**
     * The checks run in this order and ignore case, so paymentType "cc" gives "CC" even if
     * displayName is "Invoice Me". A null item, or one that matches none of the checks, gives
     * "OTHERS".
     */
    private fun getPaymentCategory(it: PaymentItemData?): String {
        return when {
            it?.paymentType?.uppercase(Locale.ROOT) == "CC".uppercase(
                Locale.ROOT
            ) -> "CC"
            it?.paymentType?.uppercase(Locale.ROOT) == "EC".uppercase(
                Locale.ROOT
            ) -> "EC"
            it?.displayName?.uppercase(Locale.ROOT) == "Invoice Me".uppercase(
                Locale.ROOT
            ) -> "Invoice Me"
            it?.id?.uppercase(Locale.ROOT) == "CPP1".uppercase(Locale.ROOT) -> "CPP1"
            else -> "OTHERS"
        }
    }

    /**
     * A non-empty displayName is returned unchanged. An empty one becomes cardType, " - " and the
     * last four characters, so cardType "VISA" with account "123456789" gives "VISA - 6789". A
     * null item gives "".
     */
    fun buildPaymentDisplayName(
        paymentItemData: PaymentItemData?,
    ): String {
        return paymentItemData?.let { it ->
           when {
                it.displayName.isNotEmpty() -> {
                    it.displayName
                }
                it.displayName == getApplication<Application>().getString(R.string.cash_on_delivery) -> {
                    getApplication<Application>().getString(
                        R.string.payment_on_delivery
                    )
                }
                it.displayName.isEmpty() -> {
                    it.cardType + " - " + getLastFourDigits(it.accountNumber)
                }

                else -> {
                    ""
                }
            }

        } ?: ""
    }

    /**
     * "12345678" gives "5678", a four-character value is returned whole, and anything shorter
     * gives "".
     */
    private fun getLastFourDigits(cardNumber: String): String {
        return when {
            cardNumber.length > 4 -> cardNumber.subSequence(
                cardNumber.length - 4,
                cardNumber.length
            ).toString()
            cardNumber.length == 4 -> cardNumber
            else -> ""
        }
    }

    /**
     * Matching ignores case. Card payments read like cardType, "****", the last four characters
     * and the formatted expiry, eChecks use the localized "ending" text, and any other type gives
     * "".
     */
    fun buildPaymentDescription(
        paymentItemData: PaymentItemData?,
    ): String {
        return paymentItemData?.let { it ->
            when {
                it.paymentType.lowercase(Locale.ROOT) == "CC".lowercase(
                    Locale.ROOT
                ) -> {
                    it.cardType + " **** " + getLastFourDigits(it.accountNumber) + " " + formatCardExpiry(
                        it.expMonth,
                        it.expYear
                    )
                }
                it.paymentType.lowercase(Locale.ROOT) == "EC".lowercase(
                    Locale.ROOT
                ) -> {
                    getApplication<Application>().getString(
                        R.string.mywallet_echeck_ending,
                        getLastFourDigits(it.accountNumber)
                    )

                }
                else -> {
                    ""
                }
            }

        } ?: ""
    }

    private fun formatCardExpiry(
        expMonth: String,
        expYear: String,
    ): String {
        // The month and year strings are passed as they are into the resource format, with no
        // parsing or validation.
        return getApplication<Application>().getString(
            R.string.order_detail_cred_card_date, expMonth, expYear
        )
    }

    /**
     * The pattern comes from Constants rather than the fixed "MM yyyy" used by
     * determineCardStatus. Text that cannot be parsed gives null, which buildWalletView's sorting
     * puts first.
     */
    fun parseExpiryDate(expMonth: String, expYear: String): Date? {
        return try {
            val expiryDateFormat = SimpleDateFormat(Constants.monthYearPattern, Locale.ENGLISH)
            expiryDateFormat.parse("$expMonth $expYear")
        } catch (e: ParseException) {
            null // Return null if the date is invalid
        }
    }


    /**
     * The status is matched by enum name. Only EXPIRING_SOON and EXPIRED produce a message built
     * from the card's last four characters and the website text, and a VALID card gives "". A null
     * payment gives the "not available" message, which buildWalletView uses for an empty list.
     */
    private fun buildBannerMessage(payment: PaymentView?): String {

        val context = this.getApplication<Application>()

        if (payment == null) {
            return getApplication<Application>().getString(
                R.string.payment_method_not_available
            )
        } else if (payment.cardStatus.name == "EXPIRING_SOON") {
            val card = getLastFourDigits(payment.accountNumber)
            return context.getString(
                R.string.card_expiring_soon,
                card,
                context.getString(R.string.my_coke_website)
            )
        } else if (payment.cardStatus.name == "EXPIRED") {
            val card = getLastFourDigits(payment.accountNumber)
            return context.getString(
                R.string.card_expired,
                card,
                context.getString(R.string.my_coke_website)
            )
        }
        return ""
    }
}
