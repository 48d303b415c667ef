package com.sydenex.android.cep.myCoke.view.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sydenex.android.cep.myCoke.view.home.order.Screens

/** Test helpers for the start and home screens: what a screen shows (views and Compose) and taps on it, as a person would. */
object Taps {
    private fun views(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        // Compose measures what changed on the next draw; the host never draws, so do it as the frame would
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** The texts shown under [root]: TextViews and Compose text. */
    fun texts(root: View): List<String> = views(root).flatMap { v ->
        when (v) {
            is TextView -> sequenceOf(v.text.toString())
            is ViewRootForTest -> nodes(v.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it).asSequence() }
            else -> emptySequence()
        }
    }.toList()

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Taps the view or Compose node under [root] that shows [text] (its clickable parent). */
    fun tap(root: View, text: String) {
        for (v in views(root)) {
            if (v is TextView && v.text.toString() == text) {
                (generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: continue).performClick()
                Screens.settle(300)
                return
            }
            if (v is ViewRootForTest) {
                val hit = nodes(v.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text in texts(it) } ?: continue
                generateSequence(hit) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
                Screens.settle(300)
                return
            }
        }
        error("nothing shows '$text'")
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Waits for the alert dialog of [manager] and taps its [button]. */
    fun answerDialog(manager: FragmentManager, button: String) {
        Screens.until("a dialog with '$button'") {
            (manager.findFragmentByTag("FCAlertDialogFragment") as? DialogFragment)?.view?.let { button in texts(it) } == true
        }
        tap((manager.findFragmentByTag("FCAlertDialogFragment") as DialogFragment).requireView(), button)
    }
}
