/*
 * Checks that three rows of the account tab's menu open their screens and that each screen shows
 * the backend's seeded data. The test resets the backend, signs in, starts the home screen and
 * opens the account tab. Each row is then tapped on the home screen, which queues an activity
 * start; Screens.startNext builds that activity, and the test checks its texts or its web view's
 * loaded URL. Signing out after each test keeps this test's session from reaching the next one.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard

import android.view.View
import android.webkit.WebView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.Taps
import com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation.SupportActivity
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account menu's info rows (AccountMediator): my wallet, support information, FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class AccountInfoScreensTest {
    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun accountMenuRowsOpenWalletSupportAndFaq() {
        // The reset comes before sign-in, so the stored payments read below are the seed's and not
        // what an earlier test left.
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val home = Screens.start(HomeActivity::class.java)
        home.findViewById<View>(R.id.accountFragment).performClick()
        // The menu fills after the tab opens. The let gives null while the recycler is not yet in
        // the layout, and == true counts that as not ready.
        Screens.until("account menu") { home.findViewById<View>(R.id.account_recycler_menu)?.let { "Support" in Taps.texts(it) } == true }

        // My wallet: the outlet's stored payments (backend seed of Sam's Diner)
        Taps.tap(home, "Payment information")
        // startNext takes the intent that the tap queued and fails unless it names
        // MyWalletActivity. The later rows are still tapped on home, since the started screens are
        // separate activities.
        val wallet = Screens.startNext(MyWalletActivity::class.java)
        Screens.until("stored payments") { "Invoice Me" in Taps.texts(wallet) }
        val shown = Taps.texts(wallet)
        // containsAll ignores order and any extra rows; the full shown list is the failure
        // message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Visa ending 4242", "VISA **** 4242 Expires 08/2029", "Checking ending 6789", "Invoice Me")))

        // Support information: the bottler rows of the remote config
        Taps.tap(home, "Support")
        val support = Screens.startNext(SupportActivity::class.java)
        Screens.until("support rows") { "Customer service" in Taps.texts(support) }

        // FAQ: the configured FAQ page for the user's language, in the screen's web view
        Taps.tap(home, "FAQs")
        val faq = Screens.startNext(FAQActivity::class.java)
        // The first visible WebView found under the decor view; the cast fails if none is found.
        val web = Screens.find(faq.window.decorView) { it is WebView } as WebView
        // lastLoadedUrl stays null until the screen loads its page, so the test waits for it
        // before comparing.
        Screens.until("FAQ page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://support.example/faq?locale=en_US", shadowOf(web).lastLoadedUrl)
    }
}
