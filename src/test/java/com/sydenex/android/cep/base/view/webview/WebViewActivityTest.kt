/*
 * Follows an account menu entry from HomeActivity into WebViewActivity. The menu adapter's row is
 * bound and clicked, and the intent it launches is used to build the web view screen. The test
 * then checks the loaded URL, the title and back navigation. Views are walked depth-first, and
 * every Compose root found is searched through its unmerged semantics tree, because the title text
 * is looked up there rather than on a TextView.
 */
package com.sydenex.android.cep.base.view.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.myCoke.model.MenuItem
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.account.StickyMenuAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * Pre-order walk of a semantics tree, each node before its children.
     */
    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }

    /**
     * Gathers the Text semantics values of every node under every Compose root; orEmpty skips
     * nodes that carry no text.
     */
    private fun composeTexts(root: View) = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()

    @Test
    fun accountMenuLinkOpensItsPageInTheWebView() {
        // the spinner turns until the page has loaded: frames only as the clock is moved on
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val menu = StickyMenuAdapter(home.get())
        // The label carries HTML tags, and the check below expects the title as plain "Terms and
        // conditions", without the bold markup.
        menu.setMenuList(mutableListOf(MenuItem("Terms <b>and</b> conditions", "https://support.example/terms", true, true, "MyCoke:Terms")))
        // A RecyclerView with a layout manager serves as parent for onCreateViewHolder; binding
        // position 0 puts the single menu item on the row.
        val row = menu.onCreateViewHolder(RecyclerView(home.get()).apply { layoutManager = LinearLayoutManager(context) }, 0).also { menu.onBindViewHolder(it, 0) }
        row.itemView.performClick()
        val page = shadowOf(home.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)

        val controller = Robolectric.buildActivity(WebViewActivity::class.java, page).setup()
        val screen = controller.get()
        // Five 50 ms rounds let the screen set up its WebView and title while frames stay paused.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val web = views(screen.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://support.example/terms", shadowOf(web).lastLoadedUrl)
        assertTrue(composeTexts(screen.window.decorView).contains("Terms and conditions"))
        // back leaves the screen when the page has no history of its own
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // Both lifecycles are ended so neither activity stays live after the test.
        controller.pause().stop().destroy()
        home.pause().stop().destroy()
    }
}
