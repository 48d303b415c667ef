/*
 * Shows a blocking screen while the device has no network or a network without working data, and
 * closes itself once an API probe succeeds. The starting condition comes from the intent extra
 * "condition type", and the default-network callback then drives state: onAvailable starts a probe
 * or the 30-second retry timer, while onLost stops the timer and shows the no-connection message.
 * Timer ticks run off the main thread, so their view updates go through postConditionUpdate to the
 * main looper. The callback is registered in onCreate and unregistered, with the timer stopped, in
 * onDestroy.
 */
package com.sydenex.android.cep.myCoke.view.home.noConnection

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.HandlerCompat
import androidx.databinding.DataBindingUtil
import com.sydenex.android.cep.NoConnectionActivityBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Timer
import java.util.TimerTask
import kotlin.Lazy

class NoConnectionActivity : BaseActivity() {

    /**
     * Non-null only while retries are scheduled; only the synchronized scheduleApiTimer and
     * stopApiTimer change it.
     */
    private var retryTimer: Timer? = null

    private var connectivityManager: ConnectivityManager? = null

    /**
     * The layout is inflated and set as content on the first read of binding, which happens in
     * onCreate.
     */
    private val bindingLazy: Lazy<NoConnectionActivityBinding> = lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.mc_activity_no_connection
        ) as NoConnectionActivityBinding
    }

    /**
     * Written from onCreate, onNewIntent, the network callback and probe results; falls back to
     * NO_CONNECTION when the intent carries no usable extra.
     */
    private var conditionType: ConnectionManager.ConditionType =
        ConnectionManager.ConditionType.NO_CONNECTION

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            LogUtil.i("onAvailable $network, from NO Connection Screen")
            ConnectionManager.networkLost = false
            // With NO_DATA_CONNECTION the probe is left to the timer, so the first check comes 30
            // s later; otherwise it runs at once.
            fetchRandomApi(conditionType == ConnectionManager.ConditionType.NO_DATA_CONNECTION)
        }

        override fun onLost(network: Network) {
            LogUtil.i("onLost $network, from NO Connection Screen")
            ConnectionManager.networkLost = true
            stopApiTimer()
            conditionType =
                ConnectionManager.ConditionType.NO_CONNECTION
            postConditionUpdate(conditionType)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and up use the typed overload; a missing or differently typed extra falls
        // back to NO_CONNECTION.
        conditionType =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU).let {
                if (it) {
                    intent.getSerializableExtra("condition type", ConnectionManager.ConditionType::class.java)
                } else {
                    intent.getSerializableExtra("condition type")
                }
            } as? ConnectionManager.ConditionType
                ?: ConnectionManager.ConditionType.NO_CONNECTION
        binding.lifecycleOwner = this@NoConnectionActivity
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registering calls onAvailable right away when a default network already exists, which
        // starts the first probe.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        binding.retryButton.setOnClickListener {
            LogUtil.i("Going to WiFi settings")
            openWifiSettings()
        }
        updateConditionViews(conditionType)
        // Back presses are swallowed while this screen is shown.
        onBackPressedDispatcher.addCallback(this) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here keeps its non-daemon thread from probing after the screen is
        // gone.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        stopApiTimer()
    }

    @Suppress("DEPRECATION")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        conditionType =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU).let {
                if (it) {
                    intent.getSerializableExtra("condition type", ConnectionManager.ConditionType::class.java)
                } else {
                    intent.getSerializableExtra("condition type")
                }
            } as? ConnectionManager.ConditionType
                ?: ConnectionManager.ConditionType.NO_CONNECTION
        // Without a network there is nothing to probe, so retries wait for onAvailable; any other
        // condition keeps probing every 30 s.
        if (conditionType == ConnectionManager.ConditionType.NO_CONNECTION) {
            stopApiTimer()
        } else {
            scheduleApiTimer()
        }
        updateConditionViews(conditionType)
    }

    private val binding: NoConnectionActivityBinding
        get() = bindingLazy.value

    private fun openWifiSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_WIRELESS_SETTINGS
        startActivity(intent)
    }

    // Either checks connectivity right away with an API call or leaves it to the retry timer.
    @JvmOverloads
    fun fetchRandomApi(shouldWait: Boolean) {
        if (!shouldWait) {
            ConnectionManager.checkNetworkConditionWithRandomAPICall("No Connection Condition", true) {
                // AVAILABLE closes the screen, NETWORK_LOST stops retrying and shows the
                // no-connection text, and any other response is treated as a network without data
                // and keeps the timer running.
                when (it) {
                    ConnectionManager.ResponseType.AVAILABLE -> {
                        LogUtil.i("Random API network available finish the activity")
                        stopApiTimer()
                        finishWithGeofenceRetry()
                    }
                    ConnectionManager.ResponseType.NETWORK_LOST -> {
                        stopApiTimer()
                        conditionType = ConnectionManager.ConditionType.NO_CONNECTION
                        postConditionUpdate(conditionType)
                    }
                    else -> {
                        conditionType =
                            ConnectionManager.ConditionType.NO_DATA_CONNECTION
                        postConditionUpdate(conditionType)
                        scheduleApiTimer()
                    }
                }
            }
        } else {
            scheduleApiTimer()
        }
    }

    /**
     * Calls retryPendingGeofenceEvents on the shared manager instance, then closes this screen.
     */
    private fun finishWithGeofenceRetry() {
        FreestyleCrewManager.getInstance().retryPendingGeofenceEvents()
        finish()
    }

    @Synchronized
    private fun scheduleApiTimer() {
        // The null check makes repeat calls harmless: only one timer runs, first firing 30000 ms
        // after scheduling and then every 30000 ms.
        if (retryTimer == null) {
            LogUtil.i("Schedule api call timer")
            retryTimer = Timer("Random api call", false).apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        LogUtil.i("Schedule api call timer triggered")
                        fetchRandomApi(false)
                    }
                }, 30000, 30000)
            }
        }
    }

    @Synchronized
    private fun stopApiTimer() {
        retryTimer?.cancel()
        // A cancelled Timer cannot be reused, so clearing the field lets the next scheduleApiTimer
        // build a new one.
        retryTimer = null
    }

    @Synchronized
    private fun updateConditionViews(connectionType: ConnectionManager.ConditionType) {
        // In NO_DATA_CONNECTION the device is connected, so the Wi-Fi settings button is hidden;
        // every other condition shows it.
        if (connectionType == ConnectionManager.ConditionType.NO_DATA_CONNECTION) {
            binding.messageText.setText(R.string.deviceConnectedWithoutData)
            binding.retryButton.visibility = View.GONE
        } else {
            binding.messageText.setText(R.string.deviceNotConnected)
            binding.retryButton.visibility = View.VISIBLE
        }
    }

    @Synchronized
    private fun postConditionUpdate(connectionType: ConnectionManager.ConditionType) {
        // View updates must run on the main thread, so callers on the timer or callback threads go
        // through this post.
        HandlerCompat.createAsync(Looper.getMainLooper()).post {
            updateConditionViews(connectionType)
        }
    }
}
