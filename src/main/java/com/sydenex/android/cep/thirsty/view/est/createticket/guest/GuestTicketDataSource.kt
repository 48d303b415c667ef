/*
 * Turns four callback-based network operations into suspend functions that return an APIResult.
 * Each method opens a suspendCoroutine and builds the matching operation with a newly created REST
 * authenticator and the shared NetworkEngine instance. It starts the operation with call() and
 * resumes from the operation's callback with a new Success or Failure that carries the same data
 * or error. A null input makes no request and resumes at once with a GENERIC TechnicalException,
 * and the guest ticket and problem type calls also time the request with an APIMonitoring trace.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket.guest

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GuestBottlerTicket
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestInput
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestTypes
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketRequest
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketResponse
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemTypeGuest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.guestEST.GuestProblemTypeOperation
import com.sydenex.android.cep.myCoke.provider.guestEST.PostCreateTicketOperation
import com.sydenex.android.cep.myCoke.provider.plannedrequest.PostCreatePlannedRequestOperation
import com.sydenex.android.cep.myCoke.provider.plannedrequest.PostRequestTypeOperation
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceTicketDataSourceable
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GuestTicketDataSource : ServiceTicketDataSourceable {

    /**
     * Suspends until PostRequestTypeOperation's callback fires. The callback must fire exactly
     * once, because suspendCoroutine cannot be cancelled and waits forever without a resume, while
     * a second resume throws IllegalStateException. For example, a null input returns
     * Failure(GENERIC) without making a network call.
     */
    override suspend fun fetchPlannedRequestTypes(input: PlannedRequestInput?): APIResult<PlannedRequestTypes, FCException> =
            suspendCoroutine { continuation ->
                input?.let {
                    PostRequestTypeOperation(AppUtility.createRestAuthenticator(),
                            NetworkEngine.getInstance(), it,
                            { result ->
                                when (result) {
                                    is Success -> continuation.resume(Success(result.data))
                                    is Failure -> continuation.resume(Failure(result.failure))
                                }
                            }
                    ).apply {
                        // Without this call nothing in this method starts the request, and the
                        // coroutine would stay suspended.
                        call()
                    }
                } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }

    /**
     * Follows the same pattern as fetchPlannedRequestTypes with PostCreatePlannedRequestOperation.
     * The payload is rewrapped unchanged, so callers get the operation's own PlannedTicketResponse
     * or FCException.
     */
    override suspend fun createPlannedTicket(plannedTicketRequest: PlannedTicketRequest?): APIResult<PlannedTicketResponse, FCException> =
            suspendCoroutine { continuation ->
                plannedTicketRequest?.let {
                    PostCreatePlannedRequestOperation(AppUtility.createRestAuthenticator(),
                            NetworkEngine.getInstance(), it,
                            { result ->
                                when (result) {
                                    is Success -> continuation.resume(Success(result.data))
                                    is Failure -> continuation.resume(Failure(result.failure))
                                }
                            }).apply {
                        call()
                    }
                } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }

    /**
     * Works like the planned-request calls but also wraps the request in a performance trace. The
     * trace is created only when the ticket is non-null, so a null ticket returns Failure(GENERIC)
     * with no trace to stop.
     */
    override suspend fun createGuestTicket(createGuestTicket: CreateGuestTicket?): APIResult<GuestBottlerTicket, FCException> =
            suspendCoroutine { continuation ->
                createGuestTicket?.let {
                    // The trace starts before the operation is built and started, so it covers the
                    // whole request up to the callback.
                    val guestCreateTicketTrace = APIMonitoring.getInstance().startTrace("naou109-tai-support-ticket-create")
                            PostCreateTicketOperation(
                            AppUtility.createRestAuthenticator(),
                            NetworkEngine.getInstance(),
                            it,
                            { apiResult ->
                                when (apiResult) {
                                    is com.sydenex.android.cep.myCoke.model.datamodels.Success -> {
                                        // Stopping the trace before resuming ends it as soon as
                                        // the result arrives, whatever the caller does next.
                                        guestCreateTicketTrace.stop()
                                        continuation.resume(Success(apiResult.data))
                                    }
                                    is com.sydenex.android.cep.myCoke.model.datamodels.Failure -> {
                                        // The trace is stopped on failure too, so a failed request
                                        // does not leave it running.
                                        guestCreateTicketTrace.stop()
                                        continuation.resume(Failure(apiResult.failure))
                                    }
                                }
                            }
                    ).apply {
                        call()
                    }
                } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }

    /**
     * Fetches guest problem types for a piece of equipment with its own trace. It follows the same
     * rules as createGuestTicket: the trace starts before the request, stops on both outcomes, and
     * a null request returns the generic failure.
     */
    override suspend fun fetchGuestProblemType(request: EquipmentRequest?): APIResult<ProblemTypeGuest, FCException> = suspendCoroutine {
        continuation ->
        request?.let {
            val guestProblemTypeTrace = APIMonitoring.getInstance().startTrace("naou110-tai-decision-tree")
                    GuestProblemTypeOperation(AppUtility.createRestAuthenticator(),
                    NetworkEngine.getInstance(), it,
                    {invoke ->
                        when(invoke){
                            is Success -> {
                                guestProblemTypeTrace.stop()
                                continuation.resume(Success(invoke.data))
                            }
                            is Failure -> {
                                guestProblemTypeTrace.stop()
                                continuation.resume(Failure(invoke.failure))
                            }
                        }
                    }
            ).apply { this.call() }
        } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
    }
}
