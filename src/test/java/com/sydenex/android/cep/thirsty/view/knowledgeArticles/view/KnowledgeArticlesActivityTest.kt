package com.sydenex.android.cep.thirsty.view.knowledgeArticles.view

import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.Screens
import com.sydenex.android.cep.thirsty.Screens.awaitText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy Typeface.createFromAsset makes a new typeface each call: the tab bar relays out forever
class KnowledgeArticlesActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The equipment tab's help action opens the articles the backend has; the search keeps those whose question or category matches. */
    @Test
    fun helpActionShowsArticlesAndSearchNarrowsThem() {
        backend.BackendServer.start().reset()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        Screens.waitUntil("help action") { shadowOf(home).clickMenuItem(R.id.action_faq) }
        Screens.next(KnowledgeArticlesActivity::class.java)
        compose.awaitText("Why is my drink flat?")
        compose.awaitText("How do I restart a Freestyle dispenser?")

        compose.onNode(hasSetTextAction()).performTextReplacement("cooler")
        Screens.waitUntil("search applied") { compose.onAllNodesWithText("Why is my drink flat?").fetchSemanticsNodes().isEmpty() }
        assertEquals(1, compose.onAllNodesWithText("The cooler is warm").fetchSemanticsNodes().size)

        // a tap opens the link that the article's answer carries
        compose.onNodeWithText("The cooler is warm").performClick()
        assertEquals("https://docs.example/kb/warm-cooler", shadowOf(home.application).nextStartedActivity?.dataString)
    }
}
