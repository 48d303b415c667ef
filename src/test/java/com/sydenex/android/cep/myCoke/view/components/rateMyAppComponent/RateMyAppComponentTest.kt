/*
 * Drives the rate-the-app prompt on OrderConfirmationActivity. ReviewOrderMediator first builds
 * the confirmation intent from a bare activity, then the confirmation screen starts with it and
 * its dialog is read and tapped. The tests cover the "No" branch that offers a feedback e-mail,
 * the "Yes" branch that asks for a store rating, the display timestamp in AppPreferences that
 * spaces the prompts, the limit on how often it comes, and the dialog closing when its screen is
 * destroyed. Within a test, each confirmation() sees the preferences the earlier ones left.
 */
package com.sydenex.android.cep.myCoke.view.components.rateMyAppComponent

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.home.orderConfirmation.OrderConfirmationActivity
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.ReviewOrderMediator
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate-the-app prompt of the order confirmation screen (when the review screen hands on NATIVE_RATE_FEATURE). */
@RunWith(RobolectricTestRunner::class)
class RateMyAppComponentTest {
    private val preferences get() = AppPreferences.getInstance()

    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    /** The confirmation screen as ReviewOrderMediator opens it after an order is placed. */
    private fun confirmation(): OrderConfirmationActivity = Screens.start(OrderConfirmationActivity::class.java, orderPlaced())

    /** What ReviewOrderMediator starts after an order is placed. */
    private fun orderPlaced(): Intent {
        // Clears Robolectric's record of dialogs, so that dialog() cannot return a prompt left by
        // an earlier confirmation.
        ShadowDialog.reset()
        val review = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The mediator is given the order's ids, amount and payment; nextStartedActivity then
        // takes the intent it started.
        ReviewOrderMediator().navigate(review, "TO_ORDER_CONFIRMATION", System.currentTimeMillis(), "8000001001", "PO-7781", "120.00",
            OrderPayment(id = "pm-invoice-1", description = "Invoice Me"), "", true, "8000001001")
        return shadowOf(review).nextStartedActivity
    }

    /**
     * Null when no dialog was shown since the reset or the latest one is no longer showing.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun tap(text: String) = Screens.tap(dialog()!!.window!!.decorView, text)

    /**
     * False rather than an exception when no dialog is showing.
     */
    private fun asked(question: String) = dialog()?.let { Screens.texts(it.window!!.decorView).contains(question) } == true

    @Test
    fun anUnhappyUserIsOfferedAFeedbackMailAndThePromptWaitsNinetyDays() {
        val screen = confirmation()
        // Gives the mailto ACTION_SENDTO intent an activity that resolves it, so the screen finds
        // a mail app to start.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(screen.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        assertTrue(asked("Are you enjoying the app?"))
        tap("No")
        assertTrue(asked("Would you like to send us your feedback?"))
        tap("Send an email")
        val sent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals(listOf("feedback@mail.example"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("App feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT))

        // the next order within 90 days asks nothing; after 90 days it asks again
        confirmation()
        assertEquals(null, dialog())
        preferences.setRateMyAppLastDisplayTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(91))
        confirmation()
        assertTrue(asked("Are you enjoying the app?"))
    }

    /** A happy user is asked for a store rating; the prompt is shown three times at most. */
    @Test
    fun aHappyUserIsAskedForAStoreRatingAndThePromptComesThreeTimesAtMost() {
        confirmation()
        tap("Yes")
        assertTrue(asked("Got a second to give a rating in the app store?"))
        tap("Later")

        // A timestamp of 0 lies far beyond 90 days, so only the count limits the prompt. It is
        // shown once above and twice here, and the fourth confirmation shows none.
        repeat(2) {
            preferences.setRateMyAppLastDisplayTimestamp(0)
            confirmation()
            assertTrue(asked("Are you enjoying the app?"))
        }
        preferences.setRateMyAppLastDisplayTimestamp(0)
        confirmation()
        assertEquals(null, dialog())
    }

    /** A prompt still showing when its screen is destroyed (as on a rotation) closes, and the app keeps no hold on that screen. */
    @Test
    fun aPromptShowingWhenItsScreenIsDestroyedLetsGoOfTheScreen() {
        // Built through its controller so the screen can be destroyed while the prompt still
        // shows.
        val screen = Robolectric.buildActivity(OrderConfirmationActivity::class.java, orderPlaced()).setup()
        Screens.settle(300)
        assertTrue(asked("Are you enjoying the app?"))
        screen.pause().stop().destroy()
        Screens.settle(300)
        // The dialog's static reference is cleared once its screen is gone.
        assertEquals(null, FCAlertDialog.currentDialog)
    }
}
