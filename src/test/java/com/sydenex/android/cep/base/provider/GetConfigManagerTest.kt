/*
 * Checks how GetConfigManager turns the remote config value for the device connection check into a
 * DeviceConnectionCheckUrl or into an error type. Each test reads the value through the
 * listener-based getter. That getter is wrapped in a suspending call, which TestSession.await
 * blocks on. After each test, TestRemoteConfig.restore puts the defaults back, so a value set by
 * one test does not reach the next.
 */
package com.sydenex.android.cep.base.provider

import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.TestRemoteConfig
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.DeviceConnectionCheckUrl
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetConfigManagerTest {

    /** The check URL as ConnectionManager gets it: the model, or the error's type. */
    private fun deviceConnectionCheckUrl(): Any? = TestSession.await("remote config") {
        // Both callbacks resume only while the continuation is active, so a late or second answer
        // is dropped; resuming it twice would throw.
        suspendCancellableCoroutine<Any?> { c ->
            GetConfigManager.getDeviceConnectionCheckUrl(object : Listener<DeviceConnectionCheckUrl>() {
                override fun onSuccess(result: DeviceConnectionCheckUrl?) { if (c.isActive) c.resume(result) }
                override fun onError(fcException: FCException) { if (c.isActive) c.resume(fcException.errorType) }
            })
        }
    }

    @After
    fun restoreDefaults() = TestRemoteConfig.restore()

    @Test
    fun getterParsesTheDefaults() {
        assertEquals(DeviceConnectionCheckUrl("https://gateway.example/apis/mprod/ping", 5, 3), deviceConnectionCheckUrl())
    }

    @Test
    fun unreadableOrEmptyValuesAreErrors() {
        // Text that is not valid JSON must come back as PARSE, while valid JSON with an empty url
        // must come back as GENERIC.
        TestRemoteConfig.set("device_connection_check_url", "{url:")
        assertEquals(TechnicalErrorType.PARSE, deviceConnectionCheckUrl())
        TestRemoteConfig.set("device_connection_check_url", """{"url":"","timeout":5}""")
        assertEquals(TechnicalErrorType.GENERIC, deviceConnectionCheckUrl())
    }
}
