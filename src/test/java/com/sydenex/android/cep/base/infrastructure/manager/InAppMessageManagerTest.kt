/*
 * Checks the in-app message that Remote Config delivers under in_app_message_banner_ml. It shows
 * as a Compose dialog over a WebViewActivity, and its button closes it and stores its id. A stored
 * id keeps it from showing on the next screen, and the dialog outlives its screen's recreation.
 * Helpers find the dialog by tag, walk its view tree to the Compose root and flatten the semantics
 * tree to read texts and reach the click action. setUp and tearDown clear the stored id; tearDown
 * also destroys the opened screens and restores the Remote Config defaults.
 */
package com.sydenex.android.cep.base.infrastructure.manager

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.TestRemoteConfig
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.ComposeInAppMessageFragment
import com.sydenex.android.cep.base.view.webview.WebViewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class InAppMessageManagerTest {

    private val app get() = ApplicationProvider.getApplicationContext<ApplicationEx>()
    /**
     * Holds every opened screen so tearDown can destroy them, newest first.
     */
    private val screens = ArrayList<ActivityController<WebViewActivity>>()

    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    private fun openScreen(): WebViewActivity = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(app, WebViewActivity::class.java).putExtra("URL", "https://support.example/faq").putExtra("TITLE", "FAQ"))
        .also { screens += it }.setup().get()

    /** The message dialog's nodes once it is shown (Remote Config answers on background threads), else null. */
    private fun messageNodes(screen: WebViewActivity): List<SemanticsNode>? {
        // Polls up to 40 rounds of 50 ms of looper time plus a 20 ms sleep. It returns null if the
        // dialog never shows, which the first test's last check relies on.
        repeat(40) {
            idle()
            val dialog = screen.supportFragmentManager.findFragmentByTag("ComposeInAppMessageDialog") as DialogFragment?
            val root = dialog?.dialog?.window?.decorView ?: return@repeat
            val compose = views(root).filterIsInstance<ViewRootForTest>().firstOrNull() ?: return@repeat
            // Lists the unmerged tree, so a text and the clickable node holding it stay separate
            // nodes.
            return nodes(compose.semanticsOwner.unmergedRootSemanticsNode).toList()
        }
        return null
    }

    /**
     * Pre-order, depth-first walk over the view and all its descendants.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }

    /**
     * A node without a Text property gives an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // An empty id means no message counts as already answered.
        AppPreferences.getInstance().lastInAppMsgId = ""
    }

    @After
    fun tearDown() {
        // runCatching lets tearDown go on when a controller was already destroyed, as in the
        // recreation test.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppPreferences.getInstance().lastInAppMsgId = ""
        TestRemoteConfig.restore()
    }

    private val message = """{"id":"maintenance-7","iOS":false,"androidOS":true,"android_version":"","android_app_version":"","region":"",
        "close_button_enabled":true,"content":{"en":{"title":"Planned maintenance","summary":"Ordering pauses on Sunday from 2 to 4 am.",
        "button_text":"Got it","dismiss_handler":""}}}"""

    /** Checks the message's texts on [screen] and presses its button, which closes it and saves its id. */
    private fun answer(screen: WebViewActivity) {
        val shown = messageNodes(screen)!!
        val texts = shown.flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Planned maintenance", "Ordering pauses on Sunday from 2 to 4 am.", "Got it")))
        // The node carrying "Got it" may not hold the click action itself, so this walks up its
        // parents to the first node that does.
        var button: SemanticsNode? = shown.first { "Got it" in it.texts() }
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        // Invoking the action runs the button's handler just as a tap would.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The dialog fragment is gone after the answer, and the saved id matches the message's
        // "id" field.
        assertNull(screen.supportFragmentManager.findFragmentByTag("ComposeInAppMessageDialog"))
        assertEquals("maintenance-7", AppPreferences.getInstance().lastInAppMsgId)
    }

    @Test
    fun remoteConfigMessageShowsOnceAndItsButtonReachesItsHandler() {
        TestRemoteConfig.set("in_app_message_banner_ml", message)
        answer(openScreen())

        // the next screen does not show the answered message again
        assertNull(messageNodes(openScreen()))
    }

    /** A screen recreated from its saved state (a rotation) while the message shows: the dialog keeps its texts and its button still answers it. */
    @Test
    fun messageSurvivesItsScreensRecreation() {
        TestRemoteConfig.set("in_app_message_banner_ml", message)
        messageNodes(openScreen())!!
        val saved = Bundle()
        val first = screens.last()
        // The state is saved between stop and destroy, as a rotation does, and the new controller
        // is set up from it so its fragment manager restores the dialog.
        first.pause().stop().saveInstanceState(saved).destroy()
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, first.get().intent).also { screens += it }.setup(saved).get()
        // the new screen's config (fetched on background threads) hands the restored dialog its handlers
        repeat(40) { if (screen.supportFragmentManager.fragments.none { (it as? ComposeInAppMessageFragment)?.hasListeners() == true }) idle() }
        answer(screen)
    }
}
