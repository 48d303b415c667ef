/*
 * Forwards guest ticket calls to two injected data sources without changing requests or results.
 * The user-detail update goes to the user data source, and the planned request, guest ticket and
 * problem type calls go to the service ticket data source. Each method is a suspend call that
 * returns the source's APIResult unchanged, so errors arrive as FCException failures rather than
 * as thrown exceptions.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket.guest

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
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSourceable
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceTicketDataSourceable
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceTicketRepository

/**
 * Declared open so it can be subclassed; it keeps no state beyond the two sources, so its methods
 * can be called in any order.
 */
open class CreateGuestTicketRepository(private val serviceTicketDataSource: ServiceTicketDataSourceable,
                                       private val getUserDataSource: GetUserDataSourceable): ServiceTicketRepository {

    /**
     * The request of any type T is passed on as it is, including null, for getUpdateUserDetailsV2
     * to handle.
     */
    override suspend fun <T : Any> updateUserDetails(request: T?): APIResult<UserResponseV2, FCException> =
            getUserDataSource.getUpdateUserDetailsV2(request)

    override suspend fun fetchPlannedRequestTypes(input: PlannedRequestInput?): APIResult<PlannedRequestTypes, FCException> =
            serviceTicketDataSource.fetchPlannedRequestTypes(input)

    override suspend fun createPlannedTicket(plannedTicketRequest: PlannedTicketRequest?): APIResult<PlannedTicketResponse, FCException> =
            serviceTicketDataSource.createPlannedTicket(plannedTicketRequest)

    override suspend fun createGuestTicket(ticket: CreateGuestTicket?): APIResult<GuestBottlerTicket, FCException> =
            serviceTicketDataSource.createGuestTicket(ticket)

    /**
     * The equipment parameter is non-null here, so the data source's null fallback for this call
     * cannot be reached through this repository.
     */
    override suspend fun fetchGuestProblemType(equipment: EquipmentRequest): APIResult<ProblemTypeGuest, FCException> =
            serviceTicketDataSource.fetchGuestProblemType(equipment)
}
