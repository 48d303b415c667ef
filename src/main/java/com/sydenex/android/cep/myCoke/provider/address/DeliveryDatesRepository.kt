/*
 * Holds the delivery dates fetched from the delivery-dates API as observable state and picks a
 * date from them. fetchDeliveryDates suspends while PostDeliveryDatesApiOperationV2 runs. Its
 * completion lambda then stops the trace, moves the state to Available, Empty or Error, passes the
 * first and last standard dates to LimitedStockValidator through checkLimitedStock, and resumes
 * the caller. selectDeliveryDate reads that shared state, so it returns a date only after a
 * successful fetch with a non-empty list. One instance is shared through getInstance.
 */
package com.sydenex.android.cep.myCoke.provider.address

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.DeliveryDates
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryResponseForV2
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.LimitedStockValidator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeliveryDatesRepository {

    /**
     * Different states for Delivery Dates to simulate a state machine.
     */
    sealed class State {
        object Loading : State()

        object Empty : State()

        class Available(val deliveryDate : List<DeliveryDate>) : State()
        class Error(val exception: FCException? = null) : State()
    }

    /**
     * Starts in Loading, so before any fetch the state is not Available and selectDeliveryDate
     * returns null.
     */
    private val state: MutableLiveData<State> = MutableLiveData(State.Loading)
    /**
     * Exposed read-only so only this repository changes the state; observers and
     * selectDeliveryDate read it through here.
     */
    val publicState: LiveData<State> = state

    /**
     * @return a Delivery Date which will be selected. If isStandardDeliveryDateRequired is true, the function tries to find - if possible - a delivery date which has got normal frequency. To do that the flag "offDayDeliveryDateFlag" has to be equal false
     */
    fun selectDeliveryDate(isStandardDeliveryDateRequired : Boolean = true): DeliveryDate? {
        val stateValue = publicState.value

        return if(stateValue is State.Available) {
             if(isStandardDeliveryDateRequired) {
                // With dates [A off-day, B standard] this returns B; if every date is off-day it
                // returns null rather than falling back to an off-day date.
                stateValue.deliveryDate.firstOrNull { !it.offDayDeliveryDateFlag }
            } else {
                stateValue.deliveryDate.firstOrNull()
            }
        } else {
            null
        }
    }
    /**
     * Fetches the delivery dates.
     *
     * @param requestData The request data required to fetch delivery dates.
     */
    suspend fun fetchDeliveryDates(requestData: DeliveryDateRequestForV2?): APIResult<DeliveryResponseForV2, FCException> = suspendCoroutine { continuation ->

        fun callback(response: APIResult<DeliveryResponseForV2, FCException>) {
            // Resumes the suspended caller; each branch below calls this once, since resuming the
            // same continuation twice would throw IllegalStateException.
            continuation.resume(response)
        }

        if (requestData != null) {
            // Reset to Loading before the call so observers drop the dates of an earlier fetch
            // while this one runs.
            state.setOrPost(State.Loading)
            val operationTrace = APIMonitoring.getInstance().startTrace("GetDeliveryDatesOperation")

            val operationResult = { response: APIResult<DeliveryResponseForV2, FCException> ->
                when (response) {
                    is Success -> {

                        operationTrace.stop()
                        LogUtil.i("Get delivery dates succeed")

                        val deliveryDates = DeliveryDates(response.data)

                        if (deliveryDates.dates.isNotEmpty()) {
                            state.setOrPost(State.Available(deliveryDates.dates))
                            checkLimitedStock(deliveryDates.dates)
                            callback(Success(response.data))
                        } else {
                            state.setOrPost(State.Empty)
                            // An empty list makes both bounds null in LimitedStockValidator,
                            // clearing those of an earlier fetch.
                            checkLimitedStock(listOf())
                            LogUtil.e("ASGetDeliveryDatesOperation finished with success but Date list is empty")
                            // An empty list is reported as a business failure even though the call
                            // succeeded, so callers get an error while the state says Empty.
                            callback(Failure(BusinessException(BusinessErrorType.MISSING_DELIVERY_DATE)))
                        }

                    }
                    is Failure -> {

                        operationTrace.stop()
                        LogUtil.e("Get delivery dates failed due: " + response.failure.typeName)

                        state.setOrPost(State.Error(response.failure))
                        checkLimitedStock(listOf())
                        callback(Failure(response.failure))
                    }
                }
            }

            PostDeliveryDatesApiOperationV2(
                RestAPIAuthenticator(TokenManager.getInstance()),
                NetworkEngine.getInstance(),
                requestData,
                operationResult
            ).call()
        } else {
            // A null request resumes at once with a generic technical failure and leaves the state
            // unchanged, which may still be Loading or an earlier fetch's result.
            callback(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
        }
    }

    /**
     * @return a Delivery Date which will be selected. If isStandardDeliveryDateRequired is true, the function tries to find - if possible - a delivery date which has got normal frequency. To do that the flag "offDayDeliveryDateFlag" has to be equal false
     */
    fun selectDeliveryDateFromList(dates: List<DeliveryDate>?, isStandardDeliveryDateRequired : Boolean = true): DeliveryDate? {
        return  if (dates == null) {
            null
        } else if(isStandardDeliveryDateRequired) {
                dates.firstOrNull { !it.offDayDeliveryDateFlag }
            } else {
                dates.firstOrNull()
            }
    }

    /**
     * Updates the first and last eligible delivery dates
     *
     * @param validDates should be validated eligible delivery dates
     */
    @VisibleForTesting
    fun checkLimitedStock(validDates: List<DeliveryDate>?) {
        // With [A off-day, B, C, D off-day] this passes the dates of B and C; off-day dates never
        // become a bound, and a null or all-off-day list gives null for both.
        LimitedStockValidator.setDeliveryDates(
            validDates?.firstOrNull { !it.offDayDeliveryDateFlag }?.deliveryDate,
            validDates?.lastOrNull { !it.offDayDeliveryDateFlag }?.deliveryDate
        )
    }

    companion object {
        /**
         * Created eagerly with the companion object; every getInstance caller shares this object
         * and its state.
         */
        private val instance : DeliveryDatesRepository = DeliveryDatesRepository()
        @JvmStatic
        fun getInstance() : DeliveryDatesRepository = instance
    }
}
