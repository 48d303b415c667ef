package com.sydenex.android.cep.myCoke.service

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import com.google.firebase.messaging.RemoteMessage
import com.sydenex.android.cep.base.TestRemoteConfig
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.provider.notification.NotificationState
import java.time.Duration
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message received while the app runs becomes the in-app banner (NotificationRepository.notification). */
@RunWith(RobolectricTestRunner::class)
class MyCokeFirebaseMessagingServiceTest {
    private val repository get() = NotificationRepository.getInstance()

    /** The banner also reloads the message history from the crew backend. */
    @Before
    fun backend() {
        BackendServer.start()
    }

    @After
    fun restore() = TestRemoteConfig.restore()

    /** A message with a notification payload, as Firebase hands it to the service. */
    private fun push(title: String, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", "$title today")
        putString("gcm.n.android_channel_id", "orders-channel")
        data.forEach { (key, value) -> putString(key, value) }
    })

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun awaitBanner(): Notification {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            repository.notification.value?.let { return it }
            Thread.sleep(10)
        }
        error("no banner")
    }

    @Test
    fun aPushShowsItsBannerWithItsCategoryImageUntilItClearsItself() {
        TestRemoteConfig.set("my_coke_push_notifications_ml_v2",
            """{"items":[{"languageRegions":[],"content":{"items":[{"id":"orders","displayName":"Order updates","analyticsKey":"orders","showAuthenticated":true,"showNotAuthenticated":false,"normalImage":"https://img.example/orders.png","selectedImage":""}]}}],"itemsPlaceholder":[{"placeholderKey":[],"placeholderValues":[]}]}""")
        repository.clearNotification()
        idle()
        val service = Robolectric.buildService(MyCokeFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(push("Order shipped", "category" to "orders"))
        assertEquals(Notification("Order shipped", "Order shipped today", "https://img.example/orders.png", "orders-channel", mapOf("category" to "orders")), awaitBanner())
        // the banner hides itself after 7 s (by the looper's clock, which other screens' frames may also move on)
        val shownAt = SystemClock.uptimeMillis()
        while (repository.notification.value != null && SystemClock.uptimeMillis() - shownAt < 60_000) idle(100)
        assertNull(repository.notification.value)
        assertTrue(SystemClock.uptimeMillis() - shownAt >= 6_900)

        // a message marked not to be shown in the app gives no banner; one without a known category shows no image
        service.onMessageReceived(push("Quiet", "showInApp" to "false"))
        service.onMessageReceived(push("Loud"))
        val shown = awaitBanner()
        assertEquals("Loud" to "", shown.title to shown.imgUrl)
        repeat(20) { idle(); Thread.sleep(10) }
        assertEquals("Loud", repository.notification.value?.title)

        // each banner also reloaded the message history: let those answers land here, not in the next class
        val end = System.currentTimeMillis() + 10_000
        repeat(50) { idle(); Thread.sleep(20) }
        while (repository.state.value is NotificationState.Loading && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }
}
