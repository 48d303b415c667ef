package com.sydenex.android.cep.myCoke.view.home.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helpers for the account screens: run the main looper, the Compose clock and background work until [condition]. */
fun ComposeTestRule.waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        mainClock.advanceTimeByFrame()
        Thread.sleep(10)
    }
}

/** The screens a test opened; [closeAll] destroys them, so that none keeps observing the app's singletons later on. */
class OpenScreens {
    private val controllers = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    fun closeAll() {
        controllers.asReversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        controllers.clear()
    }
}

fun View.descendants(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

/** Taps the button labelled [button] of the FCAlertDialogFragment that [activity] shows. */
fun ComposeTestRule.answerAlert(activity: FragmentActivity, button: String) {
    waitFor("alert") { activity.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment")?.view != null }
    val dialog = activity.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") as DialogFragment
    dialog.requireView().descendants().first { it is TextView && it.text.toString() == button }.performClick()
}
