package com.sydenex.android.cep.base

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Remote Config values for a test, on top of the app's defaults (res/xml/remote_config_defaults), and back. */
object TestRemoteConfig {

    private val config get() = FirebaseRemoteConfig.getInstance()

    /**
     * Each test's ApplicationEx.onCreate writes the XML defaults in the background, and that write may land after ours:
     * write until the value stays.
     */
    fun set(key: String, value: String) {
        val all = DefaultsXmlParser.getDefaultsFromXml(ApplicationProvider.getApplicationContext(), R.xml.remote_config_defaults) + (key to value)
        repeat(10) {
            done(config.setDefaultsAsync(all))
            repeat(10) { idle() }
            if (config.getString(key) == value) return
        }
        error("Remote Config keeps no value for $key")
    }

    fun restore() = done(config.setDefaultsAsync(R.xml.remote_config_defaults))

    private fun done(task: Task<*>) {
        val end = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < end) idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
