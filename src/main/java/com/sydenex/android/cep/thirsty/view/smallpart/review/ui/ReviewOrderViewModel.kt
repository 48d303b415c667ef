/*
 * Drives the small-parts order review screen: fetchOrderDetails loads the saved order from
 * AppPreferences into an Available state and a total item count, and createOrder checks that data,
 * sends it through the repository as a ticket request and reports the outcome. Observers get
 * results only through LiveData posted from IO coroutines, so updates arrive asynchronously. A
 * successful order ends by posting the case number, while a failure restores the review state and
 * routes the error to orderError or unauthorizedError.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewOrderUiState
import com.sydenex.android.cep.thirsty.model.SmallPartProduct
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.cep.thirsty.model.SmallPartTicketRequest
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository
import com.sydenex.android.loggingsdk.util.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewOrderViewModel(private val repository: SmallPartRepository) : ViewModel() {

    private val _uiState = MutableLiveData<ReviewOrderUIState>(ReviewOrderUIState.Loading)
    val uiState: LiveData<ReviewOrderUIState> get() = _uiState
    /**
     * Sum of item quantities, not the number of distinct items; stays 0 until fetchOrderDetails
     * finds saved data.
     */
    private val _itemCount = MutableLiveData(0)
    val itemCount: LiveData<Int> get() = _itemCount
    private val _caseNumber = MutableLiveData<String>()
    val caseNumber: LiveData<String> get() = _caseNumber
    /**
     * Exposed as MutableLiveData, so outside code can also write them; within this class they are
     * set only from the Failure branch of createOrder.
     */
    val orderError = MutableLiveData<FCException?>(null)
    val unauthorizedError = MutableLiveData<FCException?>(null)

    private var currentUser: User? = AppPreferences.getInstance().loggedUser


    /**
     * Adds each item's quantity, e.g. quantities 2 and 3 give 5; an empty list gives 0.
     */
    private fun totalQuantity(items: List<SmallPartResult>) =
        items.fold(0) { acc, result ->
            acc + result.quantity
        }

    private fun postOrderError(exception: FCException) {
        orderError.postValue(exception)
    }

    private fun postUnauthorizedError(exception: FCException) {
        unauthorizedError.postValue(exception)
    }

    /**
     * Guards createOrder: an order needs an outlet, a user and at least one item.
     */
    private fun hasRequiredDetails(data: ReviewOrderUiState): Boolean {
        return (data.outlet != null && data.user != null && data.items.isNotEmpty())
    }

    fun createOrder(data: ReviewOrderUiState?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Tracked before validation, so the screen event is recorded even when no order is
            // sent.
            QualtricsManager.getInstance().trackScreenAppear("small_parts_confirmation")
            // Missing or incomplete data ends the coroutine without posting any state, so the
            // screen keeps its current state.
            if (data == null || hasRequiredDetails(data).not()) return@launch
            _uiState.postValue(ReviewOrderUIState.Loading)
            when (val response = repository.createSmallPartsOrder(buildTicketRequest(data))) {
                is Success -> {
                    logCreateSmallPartEvent(data)
                    val ticketCaseNumber = response.data?.caseNumber
                    // A success with a null or empty case number is turned into a
                    // SMALL_PART_TICKET_EMPTY error.
                    if (!ticketCaseNumber.isNullOrEmpty()) {
                        _caseNumber.postValue(ticketCaseNumber)
                    } else {
                        _uiState.postValue(
                            ReviewOrderUIState.Error(
                                BusinessException(BusinessErrorType.SMALL_PART_TICKET_EMPTY)
                            )
                        )
                    }
                }
                is Failure -> {
                    // Reposts the saved order as Available so the screen leaves Loading before the
                    // error is shown.
                    fetchOrderDetails()
                    response.failure.apply {
                        // An unauthorized HTTP response goes to its own LiveData; every other
                        // failure goes to orderError.
                        if (errorType == TechnicalErrorType.HTTP_UNAUTHORIZED)
                            postUnauthorizedError(this)
                        else postOrderError(this)
                    }
                }
            }
        }
    }

    /**
     * Missing values become empty strings; after hasRequiredDetails the outlet and user are
     * present, but their individual fields may still be null.
     */
    private fun buildTicketRequest(data: ReviewOrderUiState): SmallPartTicketRequest {
        return SmallPartTicketRequest(
            externalOutletNumber = data.outlet?.encryptedExternalOutletNumber ?: "",
            requestedByEmail = data.user?.email ?: "",
            requestedByFirstName = data.user?.firstName ?: "",
            requestedByLastName = data.user?.lastName ?: "",
            requestedByPhone = data.user?.phone ?: "",
            products = data.items.map { SmallPartProduct(it) },
            notes = data.notes ?: ""
        )
    }

    fun fetchOrderDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the stored order rather than anything passed in; when nothing is stored the
            // screen gets a GENERIC business error.
            val smallPartData = AppPreferences.getInstance().getSmallPartData()
            if (smallPartData != null) {
                _uiState.postValue(
                    ReviewOrderUIState.Available(
                        ReviewOrderUiState(
                            smallPartData.outlet,
                            smallPartData.user,
                            smallPartData.items,
                            smallPartData.deliveryNotes,
                        )
                    )
                )
                _itemCount.postValue(totalQuantity(smallPartData.items))
            } else {
                _uiState.postValue(ReviewOrderUIState.Error(BusinessException(BusinessErrorType.GENERIC)))
            }

        }
    }

    /**
     * The count sent is whatever itemCount last held from fetchOrderDetails, or 0 if it is null,
     * not a recount of data.items.
     */
    private fun logCreateSmallPartEvent(data: ReviewOrderUiState) {
        //create comma separated string of products codes with quantity by each product
        val products = data.items.flatMap { smallPartResult ->
            List(smallPartResult.quantity) { smallPartResult.productCode }
        }

        // Codes repeat by quantity, e.g. A with quantity 2 and B with 1 give A,A,B; a quantity of
        // 0 drops the code.
        val productCodes = products.joinToString(",")
        LogUtil.i("Create Small Part event ${productCodes}, ${data.outlet?.outletNumber}, ${itemCount.value}, ")
        FullStoryManager.getSharedInstance()
            .logSmallPartsOrder(data.outlet?.outletNumber, itemCount.value ?: 0, productCodes)
    }
}
