package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import android.view.View
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.Taps
import com.sydenex.android.cep.myCoke.view.home.account.AccountMediator
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The accounts screen of the account tab, for a signed-in user, against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class OutletsFragmentTest {
    @After
    fun signOut() = TestSession.signOut()

    private fun shown(home: HomeActivity, text: String) = Screens.until("'$text' shown") { Taps.texts(home).any { text in it } }

    @Test
    fun outletListsAndFreestyleOutletRemoval() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        val home = Screens.start(HomeActivity::class.java)
        home.findViewById<View>(R.id.accountFragment).performClick()
        shown(home, "Accounts")
        Taps.tap(home, "Accounts")

        // ordering outlets (FS Ordering / FS DDCO), then the equipment outlets
        shown(home, "Maple Grill (500222222)")
        assertFalse(Taps.texts(home).any { "Thirsty Tap" in it })
        Taps.tap(home, "EQUIPMENT")
        shown(home, "Thirsty Tap (500444444)")

        // the paired Freestyle outlet, removed by its swipe action after confirming
        Taps.tap(home, "FREESTYLE MONITORING")
        shown(home, "Sam's Diner")
        Taps.tap(home, "Remove")
        Taps.answerDialog(home.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager, "Remove")
        Screens.until("outlet removed") { Taps.texts(home).none { "Sam's Diner" in it } }
    }

    /** The account mediator's outlets route opens this screen on the home screen. */
    @Test
    fun outletsRouteOpensTheAccountsScreen() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        AccountMediator().navigate(Screens.start(HomeActivity::class.java), "TO_OUTLETS")
        shown(Screens.startNext(HomeActivity::class.java), "Maple Grill (500222222)")
    }
}
