/*
 * Runs each Remote Config operation through its listener and checks the model it parses from the
 * test config. The tests cover the default content for every screen, the locale-dependent choice
 * of entry and placeholder values, and the error for JSON that does not fit its model. The run
 * helper turns the listener callbacks into a suspending call that TestSession awaits. The content
 * helper casts that result to the expected model. The @After hook puts back the default locale and
 * the config keys that single tests overwrite with TestRemoteConfig.set.
 */
package com.sydenex.android.cep.myCoke.provider

import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.TestRemoteConfig
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.AboutMyCokeContent
import com.sydenex.android.cep.myCoke.model.AboutRapidReOrderContent
import com.sydenex.android.cep.myCoke.model.DispenserTroubleshootingContent
import com.sydenex.android.cep.myCoke.model.FaqLinks
import com.sydenex.android.cep.myCoke.model.FeatureFlags
import com.sydenex.android.cep.myCoke.model.Menu
import com.sydenex.android.cep.myCoke.model.NotificationOption
import com.sydenex.android.cep.myCoke.model.ReadNotificationSubscription
import com.sydenex.android.cep.myCoke.provider.aboutScreen.GetAboutOperation
import com.sydenex.android.cep.myCoke.provider.aboutScreen.GetAboutRapidReorderOperation
import com.sydenex.android.cep.myCoke.provider.dispenser.DispenserTroubleshootingOperation
import com.sydenex.android.cep.myCoke.provider.faqLink.GetFaqLinkOperation
import com.sydenex.android.cep.myCoke.provider.featureFlag.GetFeatureFlagsOperation
import com.sydenex.android.cep.myCoke.provider.geofence.GetFreestyleGeofenceRadiusOperation
import com.sydenex.android.cep.myCoke.provider.menu.GetMenuOperation
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationOptionsOperation
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationSubscriptionsOperation
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Remote Config operations the screens run (about, FAQ, menu, notifications, geofence, pairing help, features). */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigOperationsTest {
    /**
     * Captured before any test changes the default, so restore can reset it.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        TestRemoteConfig.restore()
    }

    /** Runs the operation on its own thread, as the view models do, and gives its result or its error's type. */
    private fun <T> run(operation: (Listener<T>) -> BaseOperation<T>): Any? = TestSession.await("remote config") {
        // A continuation may be resumed only once. The isActive checks stop a second callback, or
        // one arriving after cancellation, from resuming it again, which would throw.
        suspendCancellableCoroutine<Any?> { c ->
            operation(object : Listener<T>() {
                override fun onSuccess(result: T) { if (c.isActive) c.resume(result) }
                // An error resolves to its error type instead of throwing. This lets a test
                // compare run's value directly with a TechnicalErrorType.
                override fun onError(fcException: FCException) { if (c.isActive) c.resume(fcException.errorType) }
            }).executeInNewThread()
        }
    }

    /**
     * T is reified, so this is a checked cast. If the operation ends in an error, its
     * TechnicalErrorType fails the cast with a ClassCastException that names the error type.
     */
    private inline fun <reified T> content(noinline operation: (Listener<T>) -> BaseOperation<T>) = run(operation) as T

    @Test
    fun everyScreenGetsItsContentFromItsKey() {
        // With the default test config, each operation reads only its own key. The expected values
        // are that config's contents.
        assertEquals("About", content<AboutMyCokeContent>(::GetAboutOperation).title)
        assertEquals("About rapid reorder", content<AboutRapidReOrderContent>(::GetAboutRapidReorderOperation).title)
        assertEquals("https://support.example/faq?locale=[locale]", content<FaqLinks>(::GetFaqLinkOperation).items.single().faqUrl)
        assertEquals(listOf("Terms and conditions", "Privacy policy", "Manage my account"), content<Menu>(::GetMenuOperation).items.map { it.title })
        assertEquals(listOf("orders", "dispenser", "service"), content<NotificationOption>(::GetNotificationOptionsOperation).items.map { it.id })
        assertEquals(listOf("dispenser_alerts", "order_status"), content<ReadNotificationSubscription>(::GetNotificationSubscriptionsOperation).items.map { it.action })
        // The geofence radius comes back as a bare Float, not as a model object.
        assertEquals(100f, content<Float>(::GetFreestyleGeofenceRadiusOperation))
        // the pairing help's placeholders are filled in
        assertEquals("Still stuck? E-mail <b>pairing.help@support.example</b> with your outlet name.", content<DispenserTroubleshootingContent>(::DispenserTroubleshootingOperation).footer)
        // Equality holds only if every flag other than showFaq equals its FeatureFlags constructor
        // default.
        assertEquals(FeatureFlags(showFaq = true), content<FeatureFlags>(::GetFeatureFlagsOperation))
    }

    /**
     * The menu takes its content by the device's country and its placeholders by language; the about and help screens
     * the other way round; an entry without regions or keys is the fallback.
     */
    @Test
    fun localizedContentIsChosenByCountryOrLanguage() {
        // Builds one entry for the given regions. Its single menu item uses the {site} placeholder
        // as its web view URL, and its footer is also {site}, so the tests can tell which
        // placeholder set filled it.
        fun entry(regions: String, title: String) = """{"languageRegions":[$regions],"content":{"items":[{"title":"$title","webViewUrl":"{site}","showAuthenticated":true,"showNotAuthenticated":true}],"title":"$title","footer":"{site}"}}"""
        // Three placeholder sets for {site}: one keyed by the fr language, one by the CA country,
        // and one with no keys that acts as the fallback.
        val placeholders = """"itemsPlaceholder":[{"placeholderKey":["fr"],"placeholderValues":[{"key":"{site}","value":"fr.example"}]},""" +
            """{"placeholderKey":["CA"],"placeholderValues":[{"key":"{site}","value":"ca.example"}]},{"placeholderKey":[],"placeholderValues":[{"key":"{site}","value":"all.example"}]}]"""
        // Entries are listed in the order CA, fr, then the keyless fallback, so a match by country
        // and a match by language each pick a different entry.
        val config = """{"items":[${entry("\"CA\"", "Canada")},${entry("\"fr\"", "French")},${entry("", "Everyone")}],$placeholders}"""
        TestRemoteConfig.set("menu_options_ml", config)
        Locale.setDefault(Locale.CANADA_FRENCH)
        // Under Canadian French, the menu takes the CA entry by country but fills {site} from the
        // fr set by language.
        content<Menu>(::GetMenuOperation).items.single().let { assertEquals("Canada" to "fr.example", it.title to it.webViewUrl) }
        Locale.setDefault(Locale.US)
        // US matches neither CA nor fr, so both the entry and the placeholder value fall back to
        // the keyless ones.
        content<Menu>(::GetMenuOperation).items.single().let { assertEquals("Everyone" to "all.example", it.title to it.webViewUrl) }

        // The same config under the about key, still read with the US locale.
        TestRemoteConfig.set("my_coke_about_screen_ml", config)
        content<AboutMyCokeContent>(::GetAboutOperation).let { assertEquals("Everyone" to "all.example", it.title to it.footer) }
        Locale.setDefault(Locale.CANADA_FRENCH)
        // Under Canadian French, the about screen takes the fr entry by language and the CA
        // placeholder value by country, the reverse of the menu.
        content<AboutMyCokeContent>(::GetAboutOperation).let { assertEquals("French" to "ca.example", it.title to it.footer) }
    }

    @Test
    fun contentThatDoesNotFitItsModelIsAParseError() {
        // Here items is a string where the model expects a list of menu items.
        TestRemoteConfig.set("menu_options_ml", """{"items":[{"languageRegions":[],"content":{"items":"soon"}}],"itemsPlaceholder":[{"placeholderKey":[],"placeholderValues":[]}]}""")
        // The parse failure reaches the listener's onError, so run returns the error type rather
        // than a Menu.
        assertEquals(TechnicalErrorType.PARSE, run<Menu>(::GetMenuOperation))
    }
}
