/*
 * Declares a repository that combines the user-details update with the four service-ticket
 * operations and adds a problem-type lookup for chosen equipment. Its signatures match
 * GetUserDataSourceable and ServiceTicketDataSourceable, except that fetchGuestProblemType needs a
 * non-null EquipmentRequest. Only fetchProblemType has a default body.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.GuestBottlerTicket
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestInput
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestTypes
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketRequest
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketResponse
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemType
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemTypeGuest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2

interface ServiceTicketRepository {
    /**
     * Same generic, nullable-request shape as getUpdateUserDetailsV2 in GetUserDataSourceable.
     */
    suspend fun <T : Any> updateUserDetails(request: T?): APIResult<UserResponseV2, FCException>
    suspend fun fetchPlannedRequestTypes(locale: PlannedRequestInput?) :APIResult<PlannedRequestTypes, FCException>
    suspend fun createPlannedTicket(plannedTicketRequest: PlannedTicketRequest?) :APIResult<PlannedTicketResponse, FCException>
    suspend fun createGuestTicket(createGuestTicket: CreateGuestTicket?):APIResult<GuestBottlerTicket, FCException>
    suspend fun fetchGuestProblemType(equipmentRequest: EquipmentRequest):APIResult<ProblemTypeGuest, FCException>
    /**
     * Implementers that do not override this get Success(null), so callers must handle a
     * successful result with no ProblemType rather than expecting a Failure.
     */
    suspend fun fetchProblemType(outletIds: OutletIds, chosenEquipment: String, parentDecisionId: String): APIResult<ProblemType?, FCException> =
        Success(null)
}
