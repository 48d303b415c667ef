package com.sydenex.android.cep.thirsty

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.freestyle.FreestyleScreens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drives the thirsty screens in tests as a person would: the main clock runs on while the network answers. */
internal object Screens {
    fun waitUntil(what: String, timeoutMs: Long = 45_000, onTimeout: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what\n${onTimeout()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits until [text] shows on some screen. */
    fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) =
        waitUntil("\"$text\" shown", onTimeout = { tree() }) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Presses the last button labelled [label], a second after the last press (the screens drop faster repeats), once it is
     * enabled: a screen may enable it in a post of its own after a choice (EquipmentActivity's NEXT, posted from Dispatchers.IO).
     */
    fun ComposeTestRule.press(label: String) {
        aSecondLater()
        waitUntil("\"$label\" enabled", onTimeout = { tree() }) { runCatching { onAllNodesWithText(label).onLast().assertIsEnabled() }.isSuccess }
        onAllNodesWithText(label).onLast().performClick()
    }

    /** The texts of the screen in front, for the message of a failed wait. */
    fun ComposeTestRule.tree(): String = runCatching { onAllNodes(isRoot()).onLast().printToString() }.getOrDefault("(no compose content)")

    /** The activity the app started last, started as the system would start it. */
    fun <T : Activity> next(type: Class<T>, onTimeout: () -> String = { "" }): T {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var intent: Intent? = null
        waitUntil("${type.simpleName} started", onTimeout = onTimeout) { intent = generateSequence { app.nextStartedActivity }.lastOrNull() ?: intent; intent != null }
        assertEquals(type.name, intent!!.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the visible view showing [text] (its clickable parent takes the tap) a second after the last one, as a person would. */
    fun tap(root: View, text: String) {
        aSecondLater()
        var view: View? = find(root, text) ?: error("no view shows \"$text\"")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view).performClick()
    }

    /**
     * The screens drop a tap within a second of the last one (AppUtility.isClickThrottled, EquipmentActivity's NEXT).
     * The looper clock restarts near 0 in each test while AppUtility's last-tap time is static, so it is put back too.
     */
    private fun aSecondLater() {
        FreestyleScreens.unthrottle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001)) // EquipmentActivity's NEXT needs MORE than 1000 ms (strict >)
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
