/*
 * Exercises what screens share through BaseActivity, with WebViewActivity as the concrete screen:
 * the error dialog, the notification banner, a forced upgrade from remote config, shake-to-debug,
 * and sign-out after a failed token refresh. Every activity built goes through track. The After
 * step pauses, stops and destroys them newest first, then clears the static logoutHandled flag and
 * the remote config, because these outlive a single test. Before pauses Choreographer frames and
 * drains started-activity intents, so each test sees only what it launches and moves the UI on
 * only through idle.
 */
package com.sydenex.android.cep.base.view.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.TestRemoteConfig
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.view.appUpgrade.AppUpgradeActivity
import com.sydenex.android.cep.base.view.debug.DebugActivity
import com.sydenex.android.cep.base.view.webview.WebViewActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.networkingsdk.ui.NetworkingLogActivity
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor

/** What every screen gets from BaseActivity, on the web view screen (a BaseActivity of this part). */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<ApplicationEx>()

    /**
     * Every activity controller the test built, in creation order, kept so tearDown can end each
     * lifecycle.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    private fun <T : Activity> track(controller: ActivityController<T>) = controller.also { controllers += it }

    private fun screen() = track(Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(app, WebViewActivity::class.java).putExtra("URL", "https://support.example/faq").putExtra("TITLE", "FAQ")))

    /**
     * Each round moves the main looper clock on 50 ms and then sleeps 20 ms of real time, so work
     * posted from other threads can reach the looper before the next round; idle(10) thus advances
     * 500 ms of looper time.
     */
    private fun idle(times: Int = 1) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /**
     * Depth-first walk of a view tree, each parent yielded before its children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * The first shown TextView whose text equals the given string exactly, or null if there is
     * none; callers turn null into a failure with !!.
     */
    private fun text(root: View, text: String) = views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * Pops intents from the application shadow until nextStartedActivity gives null, so a call
     * both reads and clears the record.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Before
    fun setUp() {
        // the web view's spinner turns until the page has loaded: frames only as the clock is moved on
        ShadowChoreographer.setPaused(true)
        // Drains intents left by earlier tests so the checks below count only this test's
        // launches.
        startedActivities()
    }

    @After
    fun tearDown() {
        // the screens stop observing the app-wide LiveData (logout, remote config) before the next test
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Set when an open screen handles a logout, and static, so it would otherwise still be
        // true in the next test.
        BaseActivity.logoutHandled = false
        TestRemoteConfig.restore()
    }

    @Test
    fun failedCallShowsTheErrorDialog() {
        val activity = screen().setup().get()
        var pressed = 0
        // The lambda records which button was pressed; an unauthorized error is expected to show
        // the order builder's error title and message.
        activity.showAnalyticsError(AnalyticError("Settings", "HTTP_UNAUTHORIZED"), TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED)) { _, which -> pressed = which }
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") as DialogFragment
        val root = dialog.requireDialog().window!!.decorView
        val texts = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        // The list of shown texts is the assertion message, so a failure prints what the dialog
        // actually showed.
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.order_builder_error_title), activity.getString(R.string.order_builder_error_message))))
        text(root, activity.getString(R.string.ok))!!.performClick()
        idle()
        assertEquals(DialogInterface.BUTTON_POSITIVE, pressed)
    }

    /** The banner lies over every screen's content: with no notification it is hidden and takes no touch (its swipe area covers only the banner). */
    @Test
    fun notificationBannerWithoutNotificationLeavesTouchesToTheScreen() {
        val activity = screen().setup().get()
        idle()
        // A down event inside the screen's area; false from dispatchTouchEvent means the hidden
        // banner took no part of the touch.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 200f, 0)
        assertFalse(activity.notificationBinding.root.dispatchTouchEvent(down))
    }

    /** A touch on a shown banner's title opens what the banner is about: the home screen, which follows the push's link; the banner shows its swipe arrow. */
    @Test
    fun touchOnTheBannerTitleOpensWhatTheBannerIsAbout() {
        backend.BackendServer.start() // the banner reloads the message history
        val activity = screen().setup().get()
        NotificationRepository.getInstance().showNotification(Notification("Running low", "Replace the Cola Zero cartridge soon.",
            data = mapOf("action" to "DEEP_LINK", "url" to "deepLink:CartPage")))
        // Ten rounds give the banner 500 ms of looper time to load and show before its arrow is
        // checked.
        idle(10)
        val arrow = activity.notificationBinding.arrowImage
        assertTrue(arrow.isShown && arrow.drawable != null)
        val title = activity.notificationBinding.title
        // getLocationInWindow gives the title's top-left corner; adding half its width and height
        // aims at its centre. Sending the events to the decor view routes them through the whole
        // hierarchy, as a real tap would.
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + title.width / 2f, at[1] + title.height / 2f, 0))
        idle()
        // single() fails if the tap started no activity or more than one.
        assertEquals(HomeActivity::class.java.name, startedActivities().single().component?.className)
        assertTrue(NotificationActionManager.getSharedInstance().state is NotificationActionState.DeepLinkToCart)
        // The action manager is a shared instance, so its deep-link state is cleared for later
        // tests.
        NotificationActionManager.getSharedInstance().reset()
    }

    @Test
    fun forcedUpgradeFromRemoteConfigOpensTheUpgradeScreen() {
        // One item with no language regions and a min_version_code of 500000; the test expects
        // this to make the running build a forced upgrade.
        val forced = """{"items":[{"languageRegions":[],"content":{"min_version_code":500000,"alternate_url":"https://store.example/app",
            "button_text":"Update now","update_url":"market://details?id=com.sydenex.android.cep","content":{"title":"Update required",
            "summary":"This version is no longer supported.","header_image_url":""}}}],"itemsPlaceholder":[{"placeholderKey":[],"placeholderValues":[]}]}"""
        TestRemoteConfig.set("forced_upgrade_ml", forced)
        screen().setup()
        var upgrade: Intent? = null
        // Polls for up to 15 s of real time, idling each round, because the upgrade launch does
        // not arrive within a single idle; upgrade!! fails the test if no upgrade intent came.
        val end = System.currentTimeMillis() + 15_000
        while (upgrade == null && System.currentTimeMillis() < end) {
            idle()
            upgrade = startedActivities().lastOrNull { it.component?.className == AppUpgradeActivity::class.java.name }
        }
        assertEquals("FORCED", upgrade!!.getStringExtra("UPGRADE_TYPE"))

        // Built from the launched intent itself, so the screen gets the same extras, UPGRADE_TYPE
        // among them.
        val controller = track(Robolectric.buildActivity(AppUpgradeActivity::class.java, upgrade)).setup()
        val upgradeScreen = controller.get()
        idle()
        with(upgradeScreen.binding) {
            assertEquals("Update required", titleText.text.toString())
            assertEquals("This version is no longer supported.", summaryText.text.toString())
            assertEquals("Update now", button.text.toString())
            // ViewUtils.setVisible: shown for a text, gone for an image the settings do not name
            assertEquals(View.VISIBLE, titleText.visibility)
            assertEquals(View.GONE, image.visibility)
        }
        // a forced upgrade cannot be left with back
        upgradeScreen.onBackPressedDispatcher.onBackPressed()
        // A forced upgrade screen must still not be finishing after back is pressed.
        assertFalse(upgradeScreen.isFinishing)
    }

    @Test
    fun shakeOpensTheDebugScreenAndItsNetworkingLog() {
        // Created and started but not yet resumed, so the accelerometer below is added to the
        // sensor manager before the screen resumes.
        val controller = screen().create().start()
        val activity = controller.get()
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(activity.sensorManager).addSensor(accelerometer)
        controller.resume()
        // A single event with 20 on each axis is expected to count as a shake and open the debug
        // screen.
        shadowOf(activity.sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(20f, 20f, 20f)).build())
        val debug = startedActivities().single()
        assertEquals(DebugActivity::class.java.name, debug.component?.className)

        val debugScreen = track(Robolectric.buildActivity(DebugActivity::class.java, debug)).setup().get()
        // The shadow selects the menu item directly, as a tap on it would.
        shadowOf(debugScreen).clickMenuItem(R.id.action_networking_log)
        val networkingLog = startedActivities().single()
        assertEquals(NetworkingLogActivity::class.java.name, networkingLog.component?.className)
        // The networking log screen is set up to check that it starts from that intent.
        track(Robolectric.buildActivity(NetworkingLogActivity::class.java, networkingLog)).setup()
    }

    @Test
    fun tokenThatCannotBeRenewedSignsTheUserOutOfTheOpenScreen() {
        val activity = screen().setup().get()
        // Sign-in uses this screen as host; draining the intents afterwards discards the
        // activities that sign-in started.
        TestSession.signIn(activity = activity)
        startedActivities()
        // the sign-in service's session has ended, so the token refresh fails as unauthorized
        AzureManagerWrapper.getInstance().logout(activity)
        TestSession.await("token refresh") { TokenManager.getInstance().fetchToken(true) }
        // Five rounds, 250 ms of looper time, let the screen handle the logout before the checks.
        idle(5)
        // an open screen took the logout through the app's sign-out
        assertTrue(BaseActivity.logoutHandled)
        // A cleared loggedUser in AppPreferences shows that the sign-out went through.
        assertNull(AppPreferences.getInstance().loggedUser)
    }
}
