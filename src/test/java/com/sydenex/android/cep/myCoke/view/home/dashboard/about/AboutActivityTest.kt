package com.sydenex.android.cep.myCoke.view.home.dashboard.about

import android.content.Intent
import com.sydenex.android.cep.BuildConfig
import com.sydenex.android.cep.myCoke.view.home.Taps
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The declared About screen, which no screen of the app starts: started by an Intent, it shows the remote config's About. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class AboutActivityTest {
    @Test
    fun startedByAnIntentItShowsTheRemoteConfigAbout() {
        val about = Screens.start(AboutActivity::class.java, Intent())
        Screens.until("about content") { "Order products for your outlets" in Taps.texts(about) }
        val shown = Taps.texts(about).filter { it.isNotBlank() && it != "•  " }
        // the remote config's content under the app's version; the footer holds the phone placeholder's number
        assertEquals(listOf("App version", BuildConfig.VERSION_NAME, "About", "Order products, follow your deliveries and ask for equipment service for your outlets.",
            "With the app you can:", "Order products for your outlets", "Follow orders and deliveries", "Request equipment service",
            "Questions about your account? Call customer service.", "Call customer service", "Customer service is open Monday to Friday at 1-800-555-0100.",
            "About"), shown)
    }
}
