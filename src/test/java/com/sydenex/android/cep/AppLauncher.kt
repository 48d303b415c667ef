package com.sydenex.android.cep

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.sydenex.android.cep.myCoke.service.MyCokeFirebaseMessagingService
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermission
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The start command (`mvn -q -Prun`): starts the backend stand-in, then launches the manifest's launcher activity (or -Dlaunch.activity) through the real
 * Application, prints the view tree and saves a PNG under target/screenshots/. -Drun.steps="tap:<text or id>;
 * type:<id or hint>=<text>;touch:<x>,<y>;back;wait:<ms>;open:<activity class>;grant:<permission>;push:<title>|<body>|<key>=<value>,...;
 * tray:<key>=<value>,...;location:<lat>,<lon>" drives the screens the way a person would
 * (touch: a finger's down and up at that point of the screen, through the top window), printing the tree (Compose bounds in window coordinates,
 * the showing dialogs' windows) and `=== toast: <text> ===` for each toast shown, after each step; -Dlaunch.qualifiers picks another device. It
 * does the host's part and no more: content providers, dialog windows, touches, toasts, activity results, disabled controls, permission prompts,
 * Firebase's push (push: a message received while the app is open; tray: a tap on one in the tray, the launcher activity with its data as extras),
 * Play services' location (location: the device's place, handed to the pairing step that waits for it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val requestCodes = HashMap<Activity, Int>() // what each activity was started with (-1: no result wanted)
    private val answered = HashSet<ShadowActivity.PermissionsRequest>()
    private var toastsShown = 0

    @Test
    fun launch() {
        backend.BackendServer.start()
        // frames only as settle() moves the clock on: a turning spinner would otherwise keep the looper busy for ever
        ShadowChoreographer.setPaused(true)
        // a wrap-content window (a dialog) gets its own size, placed by its gravity, as the window manager does; not the whole display
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        System.getProperty("launch.qualifiers")?.let(RuntimeEnvironment::setQualifiers) // another device, e.g. "+h1600dp" for a longer screen
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the device's back camera as its camera service lists it (CameraX binds to it); the camera itself is a device: it yields no frames
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).run {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.YUV_420_888, Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, Size(640, 480)).addOutputSize(0x21 /* BLOB: JPEG */, Size(640, 480)).build())
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        // Android creates the manifest's content providers (highest initOrder first) as the app starts; Robolectric installs none by default
        // (ML Kit's init provider never ran). Here before the first activity: the runner has made the Application already.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().sortedByDescending { it.initOrder }
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
        val intent = System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        start(intent)
        show("launch")
        System.getProperty("run.steps")?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?.forEachIndexed { i, step -> perform(step); show("step${i + 1}", step) }
        controllers.asReversed().forEach(::close)
    }

    private fun start(intent: Intent, requestCode: Int = -1) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        controllers += Robolectric.buildActivity(cls, intent).also { requestCodes[it.get()] = requestCode }.setup()
        settle()
    }

    private fun close(c: ActivityController<out Activity>) { runCatching { c.pause().stop().destroy() } }

    private val current: Activity get() = controllers.last().get()

    /** Runs the main looper, its clock 6 s on (timers, delays), and gives background work (network, database) time to come back. */
    private fun settle() {
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(250)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // oldest first, as startActivities stacks them (the last one on top); a CLEAR_TOP start of an open activity goes to it (onNewIntent)
        generateSequence { shadowOf(current).nextStartedActivityForResult }.toList().asReversed().filter { it.intent.component != null }.forEach { started ->
            val intent = started.intent
            val open = controllers.indexOfLast { it.get().javaClass.name == intent.component!!.className }
            if (open < 0 || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP == 0) start(intent, started.requestCode) else {
                while (controllers.size > open + 1) close(controllers.removeAt(controllers.size - 1))
                controllers[open].newIntent(intent); settle()
            }
        }
        while (controllers.size > 1 && current.isFinishing) {
            val top = current.also { close(controllers.removeAt(controllers.size - 1)) }
            // a screen started for a result hands it to the one below, as the system does when it finishes
            val code = requestCodes.remove(top) ?: -1
            if (code >= 0) { shadowOf(current).internalCallDispatchActivityResult(null, code, shadowOf(top).resultCode, shadowOf(top).resultIntent); settle() }
        }
    }

    /** The showing dialog windows, newest first: they lie over the activity's window and take its taps. */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().asReversed().distinct()
        .filter { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === current }

    /** A permission request of the current activity that the system prompt has not answered yet. */
    private fun prompt() = shadowOf(current).lastRequestedPermission?.takeIf { it !in answered }

    private fun perform(step: String) {
        val (verb, arg) = step.substringBefore(':') to step.substringAfter(':', "")
        when (verb) {
            "tap" -> check(windows().any { tap(it, arg) }) { "nothing to tap: $arg" }
            "touch" -> touch(arg.substringBefore(',').trim().toFloat(), arg.substringAfter(',').trim().toFloat())
            "type" -> check(windows().any { type(it, arg.substringBefore('='), arg.substringAfter('=')) }) { "no field: $arg" }
            "back" -> dialogs().firstOrNull()?.onBackPressed() ?: current.onBackPressed()
            "wait" -> Thread.sleep(arg.toLongOrNull() ?: 2000)
            "open" -> start(Intent().setClassName(current, arg))
            "push" -> arg.split('|').let { (title, body, data) -> // Firebase hands a push with a notification payload to the app's messaging service
                Robolectric.buildService(MyCokeFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
                    putString("gcm.n.e", "1"); putString("gcm.n.title", title); putString("gcm.n.body", body)
                    extras(data).forEach { (key, value) -> putString(key, value) }
                }))
            }
            "tray" -> start(current.packageManager.getLaunchIntentForPackage(current.packageName)!!.apply { extras(arg).forEach { (k, v) -> putExtra(k, v) } })
            "location" -> arg.split(',').let { (lat, lon) -> // Play services' fused location answers the pairing step's request
                checkNotNull(PairDispenserPermission.locationListener) { "no location request" }
                    .onSuccess(Location("fused").apply { latitude = lat.trim().toDouble(); longitude = lon.trim().toDouble() })
            }
            "grant" -> { // the prompt's Allow: the permission granted and the answer handed to the activity that asked
                val request = checkNotNull(prompt()) { "no permission prompt showing" }.also { answered += it }
                shadowOf(current.application).grantPermissions(*arg.split(',').toTypedArray())
                val results = request.requestedPermissions.map { current.checkSelfPermission(it) }.toIntArray()
                shadowOf(current).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
            }
            else -> error("unknown step $step")
        }
        settle()
    }

    /** A push's data, "key=value,key=value". */
    private fun extras(data: String) = data.split(',').filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }

    /** A finger's down and up at (x, y) on the screen, to the top window in its own coordinates: a modal dialog takes every touch, also outside it. */
    private fun touch(x: Float, y: Float) {
        val window = windows().first()
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            event.offsetLocation(-at[0].toFloat(), -at[1].toFloat()) // the raw point stays on the screen (Compose reads it)
            window.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a tap, not a long press
        }
    }

    private fun windows() = dialogs().map { it.window!!.decorView } + current.window.decorView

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
                if (!(c ?: v).isEnabled) println("=== $what is disabled: the tap does nothing ===") else (c ?: v).performClick()
                return true
            }
            if (v is ViewRootForTest) {
                val all = nodes(v.semanticsOwner.unmergedRootSemanticsNode).toList()
                val hit = all.firstOrNull { what in label(it) } ?: continue
                var n: SemanticsNode? = hit
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                if (n != null && SemanticsProperties.Disabled in n.config) return true.also { println("=== $what is disabled: the tap does nothing ===") }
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
        val shown = dialogs()
        shown.forEach { d -> // where the window lies on the screen: its Compose bounds are in its own coordinates, touch takes the screen's
            val at = IntArray(2).also { d.window!!.decorView.getLocationOnScreen(it) }
            println("=== dialog window: ${d.javaClass.name} at ${at[0]},${at[1]} on screen ==="); dump(d.window!!.decorView, "")
        }
        shadowOf(activity.application).shownToasts.drop(toastsShown).forEach { toast -> // Toast.makeText's text, which the shadow keeps
            println("=== toast: ${ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(toast))} ===")
        }
        toastsShown = shadowOf(activity.application).shownToasts.size
        prompt()?.let { println("=== permission prompt: ${it.requestedPermissions.joinToString()} (grant:<permission> answers Allow) ===") }
        if (decor.width > 0 && decor.height > 0) {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap).also { decor.draw(it) }
            shown.asReversed().forEach { d -> // each window over the one below, dimmed behind it as the window manager does
                val attrs = d.window!!.attributes
                if (attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((attrs.dimAmount * 255).toInt(), 0, 0, 0))
                val at = IntArray(2).also { d.window!!.decorView.getLocationOnScreen(it) }
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); d.window!!.decorView.draw(canvas); canvas.restore()
            }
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
        if (label.isNotEmpty()) println("$indent[compose] $label ${node.boundsInWindow}")
        node.children.forEach { dumpSemantics(it, if (label.isNotEmpty()) "$indent  " else indent) }
    }
}
