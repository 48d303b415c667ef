package com.sydenex.android.cep.myCoke.view.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.myCoke.deliverDroppedPost
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.provider.notification.NotificationState
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard
import com.sydenex.android.cep.myCoke.view.home.account.AccountEventListener
import com.sydenex.android.cep.myCoke.view.home.account.AccountItemModel
import com.sydenex.android.cep.myCoke.view.home.account.AccountListAdapter
import com.sydenex.android.cep.myCoke.view.home.account.AccountSignInEvent
import com.sydenex.android.cep.myCoke.view.home.account.AccountSignInViewHolder
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterActivity
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeLoginActivity
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The home screen as the welcome screen, the settings and other callers open it: tabs, account menus, sign-in and sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class HomeActivityTest {
    private val prefs get() = AppPreferences.getInstance()

    /** Each test starts as a new user: no user, token or crew token left by an earlier test of this JVM. */
    @Before
    fun newUser() {
        backend.BackendServer.start().reset()
        UserRepository.getInstance().user.deliverDroppedPost()
        UserRepository.getInstance().setUser(null)
        JWTTokenManager.getInstance().saveToken(null)
        JWTTokenManager.getInstance().tokenUser = null
        FreestyleCrewManagerWrapper.reset() // else the crew SDK's outlets of the last user give a guest "Accounts"
        ShoppingCartSyncManager.syncStateData.deliverDroppedPost() // the sign-out waits for the cart sync's state
    }

    @After
    fun signOut() = TestSession.signOut()

    /** Taps [choice] on the welcome screen and opens the home screen it asks for. */
    private fun homeFromWelcome(choice: String): HomeActivity {
        val welcome = Screens.start(WelcomeLoginActivity::class.java)
        Taps.tap(welcome, choice)
        return Screens.start(HomeActivity::class.java, started(HomeActivity::class.java))
    }

    private fun started(cls: Class<out Activity>): Intent {
        var next: Intent? = null
        Screens.until("${cls.simpleName} started") {
            next = generateSequence { Screens.nextStarted() }.firstOrNull { it.component?.className == cls.name }
            next != null
        }
        return next!!
    }

    private fun navHost(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun tab(home: HomeActivity): Int? = navHost(home).navController.currentDestination?.id

    /** Opens the account tab from the bottom navigation and gives the rows of its menu once loaded. */
    private fun accountMenu(home: HomeActivity): List<String> {
        home.findViewById<View>(R.id.accountFragment).performClick()
        var rows = emptyList<String>()
        Screens.until("account menu") {
            rows = home.findViewById<View>(R.id.account_recycler_menu)?.let { Taps.texts(it) }.orEmpty()
            rows.isNotEmpty()
        }
        return rows
    }

    /** A guest gets the guest menu with the sign-in card, whose register link signs up (MSAL stand-in's account). */
    @Test
    fun guestGetsGuestAccountMenuAndSignsUpFromIt() {
        val home = homeFromWelcome("Continue as guest")
        assertTrue(prefs.isWelcomeScreenShown)
        Screens.settle(2000)
        assertEquals(R.id.orderFragment, tab(home))
        assertNull(prefs.loggedUser)
        assertEquals(listOf("Settings", "FAQs", "Support"), accountMenu(home).filter { it in MENU })
        Screens.until("the sign-in card") { home.getString(R.string.sign_in_account_register) in Taps.texts(home) }
        val link = home.findViewById<TextView>(R.id.nav_drawer_account_register)
        (link.text as Spanned).getSpans(0, link.length(), ClickableSpan::class.java).single().onClick(link) // its "here"
        Screens.until("signed up") { home.viewModel.viewStateLiveData.value is HomeViewModel.HomeViewState.Success }
        assertEquals("sam.taylor@outlet.example", prefs.loggedUser?.email)
    }

    @Test
    fun signInFromWelcomeGivesSignedInMenuAndSignOutReturnsToWelcome() {
        val home = homeFromWelcome("Sign in")
        Screens.until("signed in") { home.viewModel.viewStateLiveData.value is HomeViewModel.HomeViewState.Success }
        assertEquals("sam.taylor@outlet.example", prefs.loggedUser?.email)
        assertEquals(R.id.orderFragment, tab(home))
        Screens.until("the order tab's outlet after the sign-in") { "Sam's Diner (500111111)" in Taps.texts(home) }
        assertEquals(
            listOf("Settings", "Accounts", "Order history", "Payment information", "FAQs", "Support", "Sign out"),
            accountMenu(home).filter { it in MENU }
        )
        Taps.tap(home, "Sign out")
        started(WelcomeLoginActivity::class.java)
        Screens.settle(500)
        assertNull(prefs.loggedUser)
        assertNull(UserRepository.getInstance().user.value)
        assertFalse(prefs.isWelcomeScreenShown)
    }

    /** A sign-in reports the user with its success flag set and the mock flag clear. */
    @Test
    fun signInReportsSuccessWithTheUser() {
        var result: Triple<User?, Boolean, Boolean>? = null
        AuthenticationImpl(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
            .signIn(false, false, {}) { user, isAuthSuccess, isMockEnabled -> result = Triple(user, isAuthSuccess, isMockEnabled) }
        Screens.until("signed in") { result != null }
        assertEquals("sam.taylor@outlet.example", result?.first?.email)
        assertEquals(true to false, result!!.second to result!!.third)
    }

    /** The settings send the user here after a password change: the account tab with its notice. */
    @Test
    fun changedPasswordOpensAccountTabWithNotice() {
        TestSession.signIn()
        val home = Screens.start(HomeActivity::class.java, Intent().putExtra("SETTING_CHANGE_PASSWORD", true))
        Screens.until("notice") {
            (navHost(home).childFragmentManager.findFragmentByTag("FCAlertDialogFragment") as? DialogFragment)?.view
                ?.let { home.getString(R.string.updated_password_message) in Taps.texts(it) } == true
        }
        assertEquals(R.id.accountFragment, tab(home))
    }

    @Test
    fun tabItemOfANewIntentSwitchesTab() {
        ShadowChoreographer.setPaused(true) // the bottom navigation's posted font passes would keep idle() busy
        ShadowChoreographer.setPaused(true) // as Screens.start: the spinner's endless frames
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screens.settle(1000)
        assertEquals(R.id.orderFragment, tab(controller.get()))
        controller.newIntent(Intent().putExtra("TAB_ITEM", R.id.accountFragment))
        Screens.settle(500)
        assertEquals(R.id.accountFragment, tab(controller.get()))
    }

    /** A custom-scheme link that needs an account: the splash sends a new user home, which signs in and opens the tab. */
    @Test
    fun equipmentLinkSignsInANewUserAndOpensEquipmentTab() {
        Screens.start(WelcomeSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mycoke://equipment")))
        val home = Screens.start(HomeActivity::class.java, started(HomeActivity::class.java))
        Screens.until("signed in") { home.viewModel.viewStateLiveData.value is HomeViewModel.HomeViewState.Success }
        assertEquals("sam.taylor@outlet.example", prefs.loggedUser?.email)
        assertEquals(R.id.equipmentFragment, tab(home))
    }

    /** terry, a user of the equipment services alone, signs in from the welcome screen: the equipment tab, as on a start. */
    @Test
    fun equipmentOnlyUserSignsInToTheEquipmentTab() {
        System.setProperty("msal.stub.account", "stubs/msal/terry.json")
        try {
            val home = homeFromWelcome("Sign in")
            Screens.until("the equipment tab") { tab(home) == R.id.equipmentFragment }
        } finally {
            System.clearProperty("msal.stub.account")
        }
    }

    /** A tapped message-center push right after the sign-in: the message center opens with the history loaded. */
    @Test
    fun messageCenterPushAfterSignInLoadsTheHistory() {
        val signedIn = homeFromWelcome("Sign in")
        Screens.until("signed in") { signedIn.viewModel.viewStateLiveData.value is HomeViewModel.HomeViewState.Success }
        val before = NotificationRepository.getInstance().state.value
        // as the system tray starts the launcher with the push's data
        Screens.start(WelcomeSplashActivity::class.java, Intent().putExtra("action", "DEEP_LINK").putExtra("url", "deepLink:MessageCenterPage"))
        Screens.start(HomeActivity::class.java, started(HomeActivity::class.java))
        started(MessageCenterActivity::class.java)
        Screens.until("the history") { NotificationRepository.getInstance().state.value.let { it is NotificationState.Available && it !== before } }
    }

    /** A cart push opens sam's cart once over the order tab: tapped in the tray (through the splash) and by its banner. */
    @Test
    fun cartPushOpensTheCartOnceFromTheTrayAndFromItsBanner() {
        val signedIn = homeFromWelcome("Sign in")
        Screens.until("signed in") { signedIn.viewModel.viewStateLiveData.value is HomeViewModel.HomeViewState.Success }
        val push = mapOf("action" to "DEEP_LINK", "url" to "deepLink:CartPage")
        Screens.start(WelcomeSplashActivity::class.java, Intent().apply { push.forEach { (key, value) -> putExtra(key, value) } })
        val home = Robolectric.buildActivity(HomeActivity::class.java, started(HomeActivity::class.java)).setup()
        assertEquals(1, cartsOpened())
        NotificationRepository.getInstance().showNotification(Notification("Your cart", "Items wait in your cart.", data = push))
        Screens.settle(500)
        home.get().notificationBinding.background.performClick()
        home.newIntent(started(HomeActivity::class.java)) // CLEAR_TOP, SINGLE_TOP: the open home screen gets it
        assertEquals(1, cartsOpened())
    }

    /** Lets the order tab load, then counts the cart screens started meanwhile. */
    private fun cartsOpened(): Int {
        Screens.settle(5000)
        return generateSequence { Screens.nextStarted() }.count { it.component?.className == ShoppingCartActivity::class.java.name }
    }

    /** The support tab's e-mail link opens a signed-in user's account tab. */
    @Test
    fun supportTabEmailLinkOpensTheAccountTab() {
        TestSession.signIn()
        Screens.start(WelcomeSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mycoke://supporttab/email")))
        val home = Screens.start(HomeActivity::class.java, started(HomeActivity::class.java))
        assertEquals(R.id.accountFragment, tab(home))
    }

    /** A sign-in row whose model says the user is signed in hides its card. */
    @Test
    fun signInRowOfASignedInUserHidesItsCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = object : AccountSignInEvent, AccountEventListener {
            override fun setupAccountSignIn(card: SignInCard?) {}
            override fun onMyCokeRefreshClicked(item: AccountItemModel.AccountMyCokeRefesh) {}
            override fun onCategoryClicked(item: AccountItemModel.AccountCategoriesModel) {}
        }
        val adapter = AccountListAdapter(events, events).apply { updateItems(listOf(AccountItemModel.AccountSignInModel(true))) }
        val row = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals(View.GONE, (row as AccountSignInViewHolder).binding.signInCard.visibility)
    }

    private companion object {
        val MENU = setOf("Settings", "Accounts", "Order history", "Payment information", "FAQs", "Support", "Sign out")
    }
}
