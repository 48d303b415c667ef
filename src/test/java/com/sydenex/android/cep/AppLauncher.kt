package com.sydenex.android.cep

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command (`mvn -q -Prun`): starts the backend stand-in, then launches the manifest's launcher activity (or -Dlaunch.activity) through the real
 * Application, prints the view tree and saves a PNG under target/screenshots/. -Drun.steps="tap:<text or id>;
 * type:<id or hint>=<text>;back;wait:<ms>;open:<activity class>" drives the screens the way a person would, printing the tree after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    @Test
    fun launch() {
        backend.BackendServer.start()
        // frames only as settle() moves the clock on: a turning spinner would otherwise keep the looper busy for ever
        ShadowChoreographer.setPaused(true)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        start(intent)
        show("launch")
        System.getProperty("run.steps")?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?.forEachIndexed { i, step -> perform(step); show("step${i + 1}", step) }
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        controllers += Robolectric.buildActivity(cls, intent).setup()
        settle()
    }

    private val current: Activity get() = controllers.last().get()

    /** Runs the main looper, its clock 6 s on (timers, delays), and gives background work (network, database) time to come back. */
    private fun settle() {
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(250)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // oldest first, as startActivities stacks them (the last one on top); a CLEAR_TOP start of an open activity goes to it (onNewIntent)
        generateSequence { app.nextStartedActivity }.toList().asReversed().filter { it.component != null }.forEach { intent ->
            val open = controllers.indexOfLast { it.get().javaClass.name == intent.component!!.className }
            if (open < 0 || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP == 0) start(intent) else {
                while (controllers.size > open + 1) controllers.removeAt(controllers.size - 1).let { runCatching { it.pause().stop().destroy() } }
                controllers[open].newIntent(intent); settle()
            }
        }
        while (controllers.size > 1 && current.isFinishing) controllers.removeAt(controllers.size - 1).let { runCatching { it.pause().stop().destroy() } }
    }

    private fun perform(step: String) {
        val (verb, arg) = step.substringBefore(':') to step.substringAfter(':', "")
        when (verb) {
            "tap" -> check(tap(current.window.decorView, arg)) { "nothing to tap: $arg" }
            "type" -> check(type(current.window.decorView, arg.substringBefore('='), arg.substringAfter('='))) { "no field: $arg" }
            "back" -> current.onBackPressed()
            "wait" -> Thread.sleep(arg.toLongOrNull() ?: 2000)
            "open" -> start(Intent().setClassName(current, arg))
            else -> error("unknown step $step")
        }
        settle()
    }

    private fun idName(v: View) = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun views(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        if (v is ViewRootForTest) v.measureAndLayoutForTest() // what changed is measured on the next draw, which the host never makes
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }

    private fun label(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text, n.config.getOrNull(SemanticsProperties.TestTag))

    private fun tap(root: View, what: String): Boolean {
        for (v in views(root)) {
            if (idName(v) == what || (v is TextView && v.text.toString() == what) || v.contentDescription?.toString() == what) {
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                return (c ?: v).performClick()
            }
            if (v is ViewRootForTest) {
                val all = nodes(v.semanticsOwner.unmergedRootSemanticsNode).toList()
                val hit = all.firstOrNull { what in label(it) } ?: continue
                var n: SemanticsNode? = hit
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
            }
        }
        return false
    }

    private fun type(root: View, field: String, text: String): Boolean {
        for (v in views(root)) {
            if (v is EditText && (idName(v) == field || v.hint?.toString() == field)) { v.setText(text); return true }
            if (v is ViewRootForTest) {
                val hit = nodes(v.semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
                    it.config.getOrNull(SemanticsActions.SetText) != null && (field in label(it) || field == it.config.getOrNull(SemanticsProperties.TestTag))
                } ?: continue
                hit.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                return true
            }
        }
        return false
    }

    private fun show(name: String, step: String? = null) {
        val activity = current
        val decor = activity.window.decorView
        println("=== ${step ?: "start"}: ${activity.javaClass.name} (application ${activity.application.javaClass.name}) ===")
        dump(decor, "")
        if (decor.width > 0 && decor.height > 0) {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File(File("target/screenshots").apply { mkdirs() }, "$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== screenshot: ${file.path} (${decor.width}x${decor.height}) ===")
        }
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = idName(view)?.let { " #$it" } ?: ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewRootForTest) dumpSemantics(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    private fun dumpSemantics(node: SemanticsNode, indent: String) {
        val role = node.config.getOrNull(SemanticsProperties.Role)
        val texts = label(node).joinToString(" | ") { "\"$it\"" }
        val label = listOfNotNull(role?.toString(), texts.takeIf { it.isNotEmpty() }).joinToString(" ")
        if (label.isNotEmpty()) println("$indent[compose] $label ${node.boundsInRoot}")
        node.children.forEach { dumpSemantics(it, if (label.isNotEmpty()) "$indent  " else indent) }
    }
}
