/*
 * Declares the suspending service-ticket data-source calls: fetching planned request types and
 * guest problem types, and creating planned and guest tickets. Each call takes a nullable input
 * and returns an APIResult that carries either the response or an FCException.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.GuestBottlerTicket
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestInput
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestTypes
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketRequest
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketResponse
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemTypeGuest

interface ServiceTicketDataSourceable {
    suspend fun fetchPlannedRequestTypes(locale: PlannedRequestInput?) :APIResult<PlannedRequestTypes, FCException>
    suspend fun createPlannedTicket(plannedTicketRequest: PlannedTicketRequest?) :APIResult<PlannedTicketResponse, FCException>
    suspend fun createGuestTicket(createGuestTicket: CreateGuestTicket?) :APIResult<GuestBottlerTicket, FCException>
    /**
     * This takes a nullable EquipmentRequest, while ServiceTicketRepository's
     * fetchGuestProblemType requires a non-null one.
     */
    suspend fun fetchGuestProblemType(request: EquipmentRequest?) :APIResult<ProblemTypeGuest, FCException>
}
