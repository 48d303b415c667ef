package com.sydenex.android.cep.myCoke.view.home.order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** Drives the ordering screens in tests: starts them as the app does, lets the main looper and the network threads run. */
object Screens {
    /**
     * Starts [cls] with [intent] (or a plain one) through create/start/resume/visible. Frames run only as the clock is
     * moved on: the app's endless animations (DotLoadingView) would otherwise keep idle() from ever returning.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        ShadowChoreographer.setPaused(true)
        deliverDroppedComposeDispatch()
        return Robolectric.buildActivity(cls, intent?.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get()
            .also { settle(300) } // first layout and draw
    }

    private var testApp: Any? = null

    /**
     * Robolectric drops the main looper's messages and frame callbacks when a test ends. Compose's one AndroidUiDispatcher.Main
     * keeps its "dispatch scheduled" flags for a dispatch that was dropped so, and never posts again: no later Compose screen
     * would run its effects or recompose (the history's LaunchedEffect never loaded the orders). Once a test (a new
     * Application), this runs such a leftover dispatch, which clears the flags.
     */
    private fun deliverDroppedComposeDispatch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (app === testApp) return
        testApp = app
        shadowOf(Looper.getMainLooper()).idle()
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(d)
        if (field("scheduledTrampolineDispatch") == true || field("scheduledFrameDispatch") == true)
            (field("dispatchCallback") as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    /** Runs the main looper (its clock [ms] on) while background work comes back. */
    fun settle(ms: Long = 1000) {
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until [done] holds, or fails after [timeoutMs] naming [what]. */
    fun until(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            settle(200)
        }
        settle(300) // bindings and Compose redraw on the next frames
    }

    /** The texts of the visible TextViews under [v], in layout order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity the app asked to start, if any. */
    fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /** The next activity the app asked to start, left in the queue. */
    fun peekStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity()

    /** Starts the activity the app asked for last (nextStarted gives the newest first), checking that it is [cls]. */
    fun <T : Activity> startNext(cls: Class<T>): T {
        val intent = checkNotNull(generateSequence { nextStarted() }.toList().firstOrNull()) { "nothing was started, expected ${cls.simpleName}" }
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, expected ${cls.name}" }
        return start(cls, intent)
    }

    /** Taps the visible view whose text is [text] (or its nearest clickable parent), as a person would. */
    fun tap(root: View, text: String) {
        val hit = checkNotNull(find(root) { it is TextView && it.text.toString() == text }) { "nothing to tap: $text in ${texts(root)}" }
        var v: View? = hit
        while (v != null && !v.isClickable) v = v.parent as? View
        check((v ?: hit).performClick()) { "tap on $text did nothing" }
        settle(300)
    }

    /** The first visible view under [root] that matches. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }
}
