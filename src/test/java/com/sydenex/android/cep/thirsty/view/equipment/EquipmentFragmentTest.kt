package com.sydenex.android.cep.thirsty.view.equipment

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.Menu
import com.sydenex.android.cep.myCoke.model.MenuItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.Screens
import com.sydenex.android.cep.thirsty.Screens.awaitText
import com.sydenex.android.cep.thirsty.Screens.press
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentActivity
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestActivity
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestViewModel
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestViewModelFactory
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestViewModelLoadMenuOptionsListener
import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryActivity
import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The signed-in equipment tab (sam, through TestSession) and the flows its cells start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy Typeface.createFromAsset makes a new typeface each call: the tab bar relays out forever
class EquipmentFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
    }

    @After
    fun signOut() = TestSession.signOut()

    /** Presses [label] once it is enabled: a tile's answer turns the button on from a background thread. */
    private fun next(label: String) {
        Screens.waitUntil("$label enabled") {
            compose.onAllNodesWithText(label).fetchSemanticsNodes().lastOrNull()?.config?.contains(SemanticsProperties.Disabled) == false
        }
        compose.press(label)
    }

    private fun choose(text: String) {
        compose.awaitText(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    /** Opens the equipment tab and taps the cell showing [cell] once the outlet is known. */
    private fun openTab(cell: String): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, cell) }.isSuccess }
        return home
    }

    /** From the tab's service cell through equipment and location to the request types. */
    private fun openRequestTypes(): Pair<HomeActivity, PlannedRequestActivity> {
        val home = openTab("Request equipment service")
        Screens.next(EquipmentActivity::class.java)
        choose("Fountain dispenser")
        next("NEXT")
        // the location step turns NEXT off from a background thread; a tile tapped before that lands would be undone
        Screens.waitUntil("NEXT off on the location step") {
            compose.onAllNodesWithText("NEXT").fetchSemanticsNodes().lastOrNull()?.config?.contains(SemanticsProperties.Disabled) == true
        }
        choose("Front of house")
        next("NEXT")
        return home to Screens.next(PlannedRequestActivity::class.java)
    }

    private fun nextButton() = compose.onAllNodesWithText("Next").onLast()

    /** The repair flow: request types -> problem -> details -> contact -> review -> case number, then found in case history. */
    @Test
    fun repairTicketGetsCaseNumberShownInCaseHistory() {
        val (home) = openRequestTypes()
        choose("Equipment repair")
        next("Next")
        choose("Leak")
        next("Next")
        compose.awaitText("Step 3 of 5")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Water under the fountain")
        next("Next")
        compose.awaitText("Step 4 of 5")
        next("Next")
        compose.awaitText("Water under the fountain")
        next("Submit")

        val caseNumber = Screens.next(ThankYouActivity::class.java).intent.getStringExtra("TICKET_NUMBER").orEmpty()
        assertTrue(caseNumber, caseNumber.matches(Regex("CAS-\\d+")))
        compose.awaitText(caseNumber)

        Screens.tap(home.window.decorView, "View request history")
        Screens.next(CaseHistoryActivity::class.java)
        compose.awaitText(caseNumber, substring = true)
    }

    /** Request history's search button: a case number under four characters is refused with a toast; a whole one lists its case alone. */
    @Test
    fun caseSearchRefusesAShortNumberAndFindsAWholeOne() {
        openTab("View request history")
        val history = Screens.next(CaseHistoryActivity::class.java)
        compose.awaitText("CAS-0041001")
        // the search icon button beside the field: a button with neither text nor description (the field's clear button has "")
        val search = compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        compose.onNode(hasSetTextAction()).performTextReplacement("41")
        search.performClick()
        assertEquals("Enter at least 4 characters of the case number.", ShadowToast.getTextOfLatestToast())
        compose.onNode(hasSetTextAction()).performTextReplacement("0041001")
        search.performClick()
        Screens.waitUntil("only CAS-0041001 listed") {
            (history.viewModel.state.value as? CaseHistoryViewModel.CaseHistoryState.Available)?.list?.map { it.ticketNumber } == listOf("CAS-0041001")
        }
    }

    /** A problem with a sub-question: the app names it by its value, and its answers follow. */
    @Test
    fun problemWithASubQuestionShowsItsAnswers() {
        openRequestTypes()
        choose("Equipment repair")
        next("Next")
        choose("No drink comes out")
        compose.awaitText("No valve pours")
    }

    /** A planned request: type -> details -> deadline -> contact -> review -> submit; the thank-you page shows the case number. */
    @Test
    fun plannedRequestIsSubmitted() {
        openRequestTypes()
        choose("New installation")
        next("Next")
        compose.awaitText("Step 2 of 5")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("A second fountain at the bar")
        next("Next")
        compose.awaitText("Step 3 of 5")
        next("Next")
        compose.awaitText("Step 4 of 5")
        next("Next")
        compose.awaitText("A second fountain at the bar")
        next("Submit")
        val thankYou = Screens.next(ThankYouActivity::class.java)
        assertEquals("PLANNED REQUEST", thankYou.intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE"))
        compose.awaitText(thankYou.intent.getStringExtra("TICKET_NUMBER")!!)
    }

    /** The wizard's rules: Next waits for each step's answer, back keeps the answers, another contact needs valid details. */
    @Test
    fun wizardStepsRequireTheirAnswersAndKeepThemGoingBack() {
        val (_, wizard) = openRequestTypes()
        compose.awaitText("Equipment repair")
        nextButton().assertIsNotEnabled()
        choose("Equipment repair")
        next("Next")
        compose.awaitText("Leak")
        nextButton().assertIsNotEnabled()
        choose("Leak")
        next("Next")
        compose.awaitText("Step 3 of 5")
        val details = compose.onAllNodes(hasSetTextAction()).onFirst()
        details.performTextReplacement("   ")
        nextButton().assertIsNotEnabled()
        details.performTextReplacement("Water under the fountain")
        nextButton().assertIsEnabled()

        wizard.onBackPressedDispatcher.onBackPressed()
        compose.awaitText("Step 2 of 5")
        nextButton().assertIsEnabled()
        next("Next")
        compose.awaitText("Water under the fountain")
        next("Next")
        compose.awaitText("Step 4 of 5")
        // the contact form comes filled from sam's account; each field must stay valid
        Screens.waitUntil("contact filled") { runCatching { nextButton().assertIsEnabled() }.isSuccess }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(" ")
        nextButton().assertIsNotEnabled()
        fields[0].performTextReplacement("Pat")
        fields[2].performTextReplacement("pat@")
        nextButton().assertIsNotEnabled()
        fields[2].performTextReplacement("pat@guest.example")
        nextButton().assertIsEnabled()
    }

    /** Step 2's list taking on articles and dropping them, the step itself unchanged: the footer follows each time. */
    @Test
    fun problemListWithArticlesSwapsItsFooter() {
        val (_, wizard) = openRequestTypes()
        choose("Equipment repair")
        next("Next")
        compose.awaitText("Leak")
        @Suppress("UNCHECKED_CAST") val uiState = wizard.viewModel.getUiStateLiveData() as MutableLiveData<ServiceUiState>
        val list = uiState.value as ServiceUiState.ProblemTypeUiState
        fun show(articles: List<KnowledgeArticleItemView>) = with(list) {
            uiState.value = ServiceUiState.ProblemTypeUiState(problemTypeList, breadCrumb, selectedPosition, equipmentType, equipmentValue, articles)
        }
        show(listOf(KnowledgeArticleItemView("FOUNTAIN", "Why is my drink flat?", "Check the CO2 cylinder.", listOf("FOUNTAIN"))))
        compose.awaitText("CONTINUE")
        assertTrue(compose.onAllNodesWithText("Next").fetchSemanticsNodes().isEmpty())
        show(emptyList())
        compose.awaitText("Next")
        assertTrue(compose.onAllNodesWithText("CONTINUE").fetchSemanticsNodes().isEmpty())
    }

    /** The top bar's close asks first: the question's own X keeps the request, Yes leaves it. */
    @Test
    fun closeLeavesTheRequestOnYesOnly() {
        val (_, wizard) = openRequestTypes()
        compose.awaitText("Equipment repair")
        fun ask(): View {
            // the icon button without text or description, on the wizard (the equipment screen below has one too)
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
                .onLast().performClick()
            var question: DialogFragment? = null
            Screens.waitUntil("exit question shown") {
                question = wizard.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") as DialogFragment?
                question?.dialog?.isShowing == true
            }
            return question!!.dialog!!.window!!.decorView
        }
        ask().findViewById<View>(R.id.alert_dialog_exit).performClick()
        Screens.waitUntil("exit question gone") { wizard.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") == null }
        assertFalse(wizard.isFinishing)
        Screens.tap(ask(), "Yes")
        Screens.waitUntil("request left") { wizard.isFinishing }
    }

    /** A menu whose only entry is for signed-out users, fetched for sam: the request's privacy link stays as it was. */
    @Test
    fun menuWithoutAnEntryForTheSignedInUserKeepsThePrivacyLink() {
        val viewModel = PlannedRequestViewModelFactory("PLANNED REQUEST", application = ApplicationProvider.getApplicationContext())
            .create(PlannedRequestViewModel::class.java)
        PlannedRequestViewModelLoadMenuOptionsListener(viewModel)
            .onSuccess(Menu(listOf(MenuItem("Privacy", "https://privacy.example", false, true, "privacy"))))
        assertEquals(Pair("", ""), viewModel.getBreadcrumbs().value)
    }

    /** The equipment detail (which no screen opens yet) rebuilt after a rotation: its type page still lists the options. */
    @Test
    fun equipmentDetailKeepsItsTypesAfterRotation() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val equipment = EquipmentUiState(listOf(EquipmentOptionUiState("Bar fountain", "FD-100")), "Fountain dispenser", "FOUNTAIN")
        Navigation.findNavController(home.get(), R.id.navHostFragment).navigate(R.id.equipmentDetailFragment,
            bundleOf("outlet" to EquipmentOutletUiState(null as Outlet?), "equipment" to equipment))
        compose.awaitText("Bar fountain")
        home.recreate()
        compose.awaitText("Bar fountain")
    }
}
