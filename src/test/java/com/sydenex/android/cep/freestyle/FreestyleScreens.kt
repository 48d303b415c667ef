package com.sydenex.android.cep.freestyle

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import java.time.Duration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the freestyle tab in tests: HomeActivity opened on the tab as the app does, the main looper and network threads run. */
object FreestyleScreens {
    lateinit var home: HomeActivity
    var opened: ActivityController<HomeActivity>? = null
        private set
    val nav: NavController get() = Navigation.findNavController(home, R.id.navHostFragment)

    /**
     * Signs sam in (backend seed), pairs the outlets of [pairingCodes] as the pairing step does, keeps [outletId] as the
     * freestyle outlet last chosen, and opens HomeActivity on the freestyle tab; waits for [opens], the tab itself unless a
     * pending dispenser deep link leaves it for the details (as soon as the dispensers are in, which may be within setup()).
     */
    fun openTab(vararg pairingCodes: String, outletId: String? = null, opens: Int = R.id.freestyleFragment): HomeActivity {
        backend.BackendServer.start().reset()
        unthrottle()
        TestSession.signIn()
        if (pairingCodes.isNotEmpty()) crew<String> { FreestyleCrewManager.getInstance().setDisplayName("sam.taylor", true, it) }
        pairingCodes.forEach { code -> crew<Any> { FreestyleCrewManagerWrapper.createPairing(code, 43.65, -79.38, it) } }
        outletId?.let { AppPreferences.getInstance().currentFreestyleOutletId = it }
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("TAB_ITEM", R.id.freestyleFragment)
        opened = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        home = opened!!.get()
        until(if (opens == R.id.freestyleFragment) "freestyle tab" else "dispenser details") { nav.currentDestination?.id == opens && screen().view != null }
        return home
    }

    /**
     * AppUtility's tap debounce keeps the last tap's time in a static while Robolectric restarts the clock for every test:
     * forgets it, so that a tap of another test (before this one or after it) holds no tap back. Called on open and in @After.
     */
    fun unthrottle() = AppUtility::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        .setLong(null, -AppUtility.clickDebounceMillis.toLong())

    /** Closes the screen (so that its tab no longer acts on the app's singletons), signs out and forgets the tabs' last tap (see [unthrottle]). */
    fun close() {
        opened?.run { runCatching { pause().stop().destroy() } }
        opened = null
        TestSession.signOut()
        unthrottle()
    }

    /** The fragment the nav host shows. */
    fun screen(): Fragment =
        (home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** One crew SDK call through the app's wrapper, answered on the main thread. */
    fun <T> crew(block: (Listener<T>) -> Unit): Any? = TestSession.await("crew call") {
        suspendCoroutine { done ->
            block(object : Listener<T>() {
                override fun onSuccess(result: T) = done.resume(result)
                override fun onError(error: FreestyleCrewError) = done.resume(error)
            })
        }
    }

    /** Runs the main looper (its clock on) while background work comes back, until [done] holds. */
    fun until(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible views under [v], in layout order. */
    fun views(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The texts of the visible TextViews under [v], in layout order. */
    fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList()

    /** Taps the visible view under [v] showing [text] (or the clickable row holding it). */
    fun tap(v: View, text: String) {
        var view: View? = views(v).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: error("no \"$text\" in ${texts(v)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog fragment shown under [tag], looked up in every fragment manager of the activity. */
    fun dialog(tag: String): DialogFragment? {
        fun find(fm: FragmentManager): DialogFragment? =
            (fm.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }
                ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find(home.supportFragmentManager)
    }

    /** Waits for the alert dialog [tag] and taps its [button]. */
    fun answer(button: String, tag: String = "FCAlertDialogFragment") {
        until("dialog $tag") { dialog(tag)?.view != null }
        tap(dialog(tag)!!.requireView(), button)
    }
}
