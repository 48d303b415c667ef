/*
 * Drives the guest equipment-service repositories against the in-process BackendServer, which is
 * reset to its seed data before each test. The main test chains the calls as the screens do. An
 * outlet search yields an encrypted outlet number, and that number goes with each decision-tree
 * request. A branch id descends one level, and the reason code found on a leaf becomes both the
 * decision tree and the trouble code of the ticket. Other tests read knowledge articles and
 * planned-request types, and stop the server so a location request fails.
 */
package com.sydenex.android.cep.myCoke.provider.guestEST

import backend.BackendServer
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestThirstyTicket
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchLocation
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestInput
import com.sydenex.android.cep.myCoke.model.datamodels.SearchOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentLocationRepository
import com.sydenex.android.cep.thirsty.provider.search.SearchOutletResultRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource
import com.sydenex.android.cep.thirsty.view.est.createticket.guest.CreateGuestTicketRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.guest.GuestTicketDataSource
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.datasource.KnowledgeArticlesRemoteDataSource
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.repository.KnowledgeArticlesRepository
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A guest (App Check token, nobody signed in) through the repositories the equipment-service screens use: outlet
 * search, the decision tree and the service ticket, knowledge articles and the planned-request types.
 */
@RunWith(RobolectricTestRunner::class)
class GuestServiceTest {
    /**
     * One repository serves the tree, ticket and planned-request calls. It is built from the guest
     * ticket source and the user data source.
     */
    private val tickets = CreateGuestTicketRepository(GuestTicketDataSource(), GetUserDataSource())

    /**
     * Resetting restores the seed data, so a ticket created by one test does not affect another.
     */
    @Before
    fun seed() = BackendServer.start().reset()

    /**
     * The same code fills both decisionTreeId and troubleCodeId. Only the outlet, the code and the
     * requester's e-mail differ between calls.
     */
    private fun ticket(outlet: String, troubleCode: String, email: String) = CreateGuestThirstyTicket(
        decisionTreeId = troubleCode, equipmentLocation = "Front counter", equipmentType = "FOUNTAIN",
        externalOutletNumber = outlet, problemDescriptionDetail = "Nothing pours", requestedByEmail = email,
        requestedByFirstName = "Pat", requestedByLastName = "Guest", requestedByPhone = "", sourceType = "myCoke",
        troubleCodeId = troubleCode, origin = CreateGuestTicket.ORIGIN_MOBILE
    )

    @Test
    fun aGuestFindsTheOutletByPhoneWalksTheDecisionTreeAndOpensATicket() {
        // Searches by phone with the PHONE type; the third argument is left empty.
        val search = SearchOutlet().buildSearchOutlet("(404) 555-0100", SearchOutlet.PHONE, "")
        val outlet = (await("search") { SearchOutletResultRepository().getOutletResult(search) } as Success).data.outlets.single()
        assertEquals("Sam's Diner", outlet.outletName)
        // The later tree and ticket calls take the encrypted outlet number, not a plain one.
        val outletNumber = outlet.encryptedExternalOutletNumber

        val root = (await("tree") { tickets.fetchGuestProblemType(EquipmentRequest("FOUNTAIN", "myCoke", outletNumber)) } as Success).data
        // An option without a reason code is a branch. Its id is passed as the fourth argument to
        // fetch the level beneath it.
        val noDrink = root.data!!.problemType!!.options.first { it.reasonCode == null }
        val below = (await("branch") { tickets.fetchGuestProblemType(EquipmentRequest("FOUNTAIN", "myCoke", outletNumber, noDrink.id)) } as Success).data
        // One level down, the first option is a leaf that carries a reason code.
        val leaf = below.data!!.problemType!!.options.first()
        assertEquals("RC-1010", leaf.reasonCode!!.reasonCode)

        // The ticket takes the reason code's id, not its display code, which was checked just
        // above.
        val created = await("ticket") { tickets.createGuestTicket(ticket(outletNumber, leaf.reasonCode!!.id, "pat@guest.example")) }
        assertTrue((created as Success).data.caseNumber.isNotEmpty())
        // without an e-mail address or phone number the service refuses the ticket
        val refused = await("no contact") { tickets.createGuestTicket(ticket(outletNumber, leaf.reasonCode!!.id, "")) } as Failure
        // A refused ticket arrives as an FCException with REST_API_FAILED, not as a business error
        // type.
        assertEquals(TechnicalErrorType.REST_API_FAILED, (refused.failure as FCException).errorType)
    }

    @Test
    fun knowledgeArticlesAndPlannedRequestTypesReachTheGuest() {
        val articles = (await("articles") { KnowledgeArticlesRepository(KnowledgeArticlesRemoteDataSource()).fetchKnowledgeArticles() } as Success).data
        // The list must be non-empty and every article must have a question.
        assertTrue(articles.isNotEmpty() && articles.all { it.question.isNotEmpty() })

        val types = (await("types") { tickets.fetchPlannedRequestTypes(PlannedRequestInput()) } as Success).data
        assertTrue(types.requestTypes.isNotEmpty())
        // LocalDate.parse accepts only ISO dates and throws on any other form, so this also checks
        // the format of both deadlines.
        assertTrue(LocalDate.parse(types.minDeadlineDaysDate) < LocalDate.parse(types.maxDeadlineDaysDate))
    }

    /** The equipment locations of the ticket's location step, asked while the service is out of reach, answer a failure. */
    @Test
    fun equipmentLocationsFailWhileTheServiceIsOutOfReach() {
        // Stopping the server makes the location request fail to reach it.
        BackendServer.start().stop()
        val locations = await("locations") { EquipmentLocationRepository().fetchEquipmentLocation(FetchLocation()) }
        // Restarted before the assertion, so the server runs again even if the assertion fails.
        BackendServer.start()
        assertTrue(locations is Failure)
    }
}
