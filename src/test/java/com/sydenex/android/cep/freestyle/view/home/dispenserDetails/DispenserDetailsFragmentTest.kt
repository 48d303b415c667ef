package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.freestyle.FreestyleScreens
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentOutletUIState
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleViewModel
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.freestyle.FreestyleScreens.answer
import com.sydenex.android.cep.freestyle.FreestyleScreens.crew
import com.sydenex.android.cep.freestyle.FreestyleScreens.home
import com.sydenex.android.cep.freestyle.FreestyleScreens.nav
import com.sydenex.android.cep.freestyle.FreestyleScreens.openTab
import com.sydenex.android.cep.freestyle.FreestyleScreens.screen
import com.sydenex.android.cep.freestyle.FreestyleScreens.texts
import com.sydenex.android.cep.freestyle.FreestyleScreens.until
import com.sydenex.android.cep.freestyle.FreestyleScreens.views
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsCartridgeModel
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsUnavailableModel
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A dispenser opened from the freestyle tab (DispenserDetailsFragment in HomeActivity's nav host) and its four pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DispenserDetailsFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = FreestyleScreens.close()

    /** Opens the tab and the dispenser whose card shows [manage], on [page]. */
    private fun openDispenser(manage: String, page: Int, vararg pairingCodes: String, outletId: String? = null): DispenserDetailsFragment {
        openTab(*pairingCodes, outletId = outletId)
        val tab = ViewModelProvider(screen())[FreestyleViewModel::class.java]
        // The card's tap opens the details only while the tab's outlets and dispensers are both Available; an outlet reload (the
        // tab's geofence refresh, or the sign-out's of the test before, landing late) makes the dispensers Loading while the
        // list still shows, and the tap is dropped. So the tap is made in the looper turn that finds the card and both states Available.
        until("dispensers") {
            val card = views(screen().requireView()).firstOrNull { it.id == R.id.btn_dispenser_manage && (it as TextView).text == manage }
            (card != null && tab.outletsUiState.value is EquipmentOutletUIState.Available && tab.dispenserState.value is FreestyleDispenserRepository.State.Available)
                .also { if (it) card!!.performClick() }
        }
        until("dispenser details") { nav.currentDestination?.id == R.id.dispenserDetailsFragment && screen().view != null }
        val details = screen() as DispenserDetailsFragment
        details.requireView().findViewById<ViewPager2>(R.id.dispenserDetailsViewPager).setCurrentItem(page, false)
        return details
    }

    private inline fun <reified T> DispenserDetailsFragment.page(): T = childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun DispenserIngredientsFragment.names() = adapter.currentList.mapNotNull {
        (it as? DispenserIngredientsUnavailableModel)?.name ?: (it as? DispenserIngredientsCartridgeModel)?.name
    }

    /** A dispenser's deep link (a message's or a push's) opens that dispenser on the tab it names, also from its banner tapped on the freestyle tab. */
    @Test
    fun deepLinkOpensItsTab() {
        NotificationActionManager.getSharedInstance().updateState("", "", "DEEP_LINK", "deepLink:DispenserDetailsPage", "", "", false, "", "",
            "", "", "FS-0500111111", "FS9100-0001", "Cleaning")
        openTab(outletId = "FS-0500111111", opens = R.id.dispenserDetailsFragment)
        assertEquals(1, screen().requireView().findViewById<ViewPager2>(R.id.dispenserDetailsViewPager).currentItem)

        nav.popBackStack()
        until("freestyle tab") { nav.currentDestination?.id == R.id.freestyleFragment && screen().view != null }
        NotificationRepository.getInstance().showNotification(Notification("Running low", "Replace the Cola Zero cartridge soon.", data = mapOf("action" to "DEEP_LINK",
            "url" to "deepLink:DispenserDetailsPage", "freestyleOutletId" to "FS-0500111111", "dispenserSerialNumber" to "FS9100-0001", "selectedTab" to "About")))
        until("banner") { NotificationRepository.getInstance().notification.value != null }
        home.notificationBinding.background.performClick()
        FreestyleScreens.opened!!.newIntent(shadowOf(home).nextStartedActivity) // CLEAR_TOP: the open home screen gets it
        until("dispenser details") { nav.currentDestination?.id == R.id.dispenserDetailsFragment && screen().view != null }
        assertEquals(3, screen().requireView().findViewById<ViewPager2>(R.id.dispenserDetailsViewPager).currentItem)
    }

    /** Ingredients come by time remaining (unavailable first), and the sort sheet switches them to A to Z. */
    @Test
    fun sortsIngredients() {
        val ingredients = openDispenser("Manage (4)", 0).page<DispenserIngredientsFragment>()
        until("ingredients") { ingredients.names().size == 4 }
        assertEquals(listOf("Lemon-Lime", "Cola Zero", "Orange", "Cola"), ingredients.names())
        views(ingredients.requireView()).first { it.id == R.id.firstTextView }.performClick()
        until("sort sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alphabeticalOption).performClick()
        until("A to Z") { ingredients.names() == listOf("Lemon-Lime", "Cola", "Cola Zero", "Orange") }
    }

    /** Ticking a cleaning task asks first; the task shows done by the user, also after the dispensers are loaded again. */
    @Test
    fun ticksACleaningTask() {
        val details = openDispenser("Manage (4)", 1)
        val cleaning = details.page<DispenserCleaningFragment>()
        val task = "Empty and rinse the drip tray"
        until("cleaning tasks") { texts(cleaning.requireView()).contains(task) }
        val row = cleaning.requireView().findViewById<RecyclerView>(R.id.dispenserCleaningRecycler).let { list ->
            views(list).first { v -> v.parent === list && texts(v).contains(task) }
        }
        row.findViewById<View>(R.id.freestyleCleaningPrimaryAction).performClick()
        answer("Mark done")
        until("task done") { texts(cleaning.requireView()).any { it.endsWith("by Sam T") } }
        // The ingredients page's pull to refresh loads the outlet's dispensers from the backend again.
        val swipe = details.page<DispenserIngredientsFragment>().requireView().findViewById<SwipeRefreshLayout>(R.id.dispenserIngredientSwipeLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        until("reloaded") { !swipe.isRefreshing }
        val done = texts(cleaning.requireView())
        assertEquals(task, done[done.indexOfFirst { it.endsWith("by Sam T") } - 1])
    }

    /** Training lists the Remote Config links for the dispenser's type; a link opens in the browser. */
    @Test
    fun opensTraining() {
        val url = "https://support.example/training/cartridge"
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser.example"; name = "Browser" } })
        openDispenser("Manage (4)", 2)
        compose.onNodeWithText("Daily cleaning").assertExists()
        compose.onNodeWithText("Changing a cartridge").performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.dataString)
    }

    /** About on one of two dispensers removes that dispenser; the tab then lists the other. */
    @Test
    fun removesADispenser() {
        val about = openDispenser("Manage (4)", 3).page<DispenserAboutFragment>()
        until("about") { texts(about.requireView()).contains("Unpair") }
        assertEquals(listOf("Dispenser name", "Front counter"), texts(about.requireView()).take(2))
        views(about.requireView()).first { it.id == R.id.action_button }.performClick()
        answer("Unpair")
        until("back on the tab") { nav.currentDestination?.id == R.id.freestyleFragment && screen().view != null }
        until("one dispenser") { texts(screen().requireView()).contains("Manage") && !texts(screen().requireView()).contains("Manage (4)") }
        assertEquals(listOf("Cleaning", "Complete", "Freestyle 7100"), texts(screen().requireView().findViewById(R.id.freestyleList)).take(3))
    }

    /** Removing a dispenser after the outlet was unpaired elsewhere fails: an error shows and the details stay open. */
    @Test
    fun removeFailsOnceTheOutletIsUnpairedElsewhere() {
        val about = openDispenser("Manage (4)", 3).page<DispenserAboutFragment>()
        until("about") { texts(about.requireView()).contains("Unpair") }
        crew<Any> { FreestyleCrewManagerWrapper.deletePairingFor("FS-0500111111", it) }
        views(about.requireView()).first { it.id == R.id.action_button }.performClick()
        answer("Unpair")
        until("error") { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("Something went wrong") } == true }
        assertEquals(R.id.dispenserDetailsFragment, nav.currentDestination?.id)
    }

    /** About on an outlet's only dispenser unpairs the outlet; the tab then shows the other outlet. */
    @Test
    fun unpairsAnOutlet() {
        val about = openDispenser("Manage", 3, "PAIR-MAPLE-3H8T", outletId = "FS-0500222222").page<DispenserAboutFragment>()
        until("about") { texts(about.requireView()).contains("Unpair") }
        views(about.requireView()).first { it.id == R.id.action_button }.performClick()
        answer("Unpair")
        until("back on the tab") { nav.currentDestination?.id == R.id.freestyleFragment && screen().view != null }
        until("the other outlet") { texts(screen().requireView().findViewById(R.id.outletList)).firstOrNull() == "Sam's Diner (FS-0500111111)" }
    }

    /** At an ordering outlet, a running-low ingredient offers its product: the tap opens product detail for that outlet. */
    @Test
    fun addsALowIngredientToTheCart() {
        val ingredients = openDispenser("Manage", 0, "PAIR-MAPLE-3H8T", outletId = "FS-0500222222").page<DispenserIngredientsFragment>()
        until("ingredients") { ingredients.names().isNotEmpty() }
        views(ingredients.requireView()).first { it.id == R.id.cartridgeContainer }.performClick()
        var started: Intent? = null
        until("product detail") { started = shadowOf(home).nextStartedActivity; started != null }
        assertEquals(ProductDetailActivity::class.java.name, started!!.component?.className)
        assertEquals("Cola Classic 5 gal bag-in-box", started!!.getParcelableExtra("PRODUCT", Product::class.java)?.name)
        assertEquals("500222222", started!!.getParcelableExtra("OUTLET", Outlet::class.java)?.ids?.displayNumber)
    }
}
