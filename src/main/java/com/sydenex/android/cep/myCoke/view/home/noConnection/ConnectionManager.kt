/*
 * Detects when the device loses its network and checks whether the internet can really be reached
 * by fetching a remotely configured URL, then shows a no-connection screen when needed.
 * checkConnectivity registers a default network callback. Its onLost shows the screen directly,
 * and its onAvailable starts a delayed probe. The probe first gets a URL, timeout and delay from
 * GetConfigManager. It waits on a Timer, runs the GET on the application executor and posts the
 * result to the main thread. The shared networkLost flag stops probes while the network is down,
 * and requestInProgress stops overlapping probes.
 */
package com.sydenex.android.cep.myCoke.view.home.noConnection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import androidx.core.os.HandlerCompat
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.DeviceConnectionCheckUrl
import com.sydenex.android.cep.myCoke.view.home.HomeMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.TimerTask

object ConnectionManager {

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set by onLost or by a missing active network, and cleared in onAvailable; while it is true,
     * every probe at once reports NETWORK_LOST without a request.
     */
    var networkLost = false
    /**
     * Cleared from the config error listener and from the executor thread's finally block, and
     * read inside the synchronized probe entry, so it is volatile to make those writes visible.
     */
    @Volatile
    private var requestInProgress = false
    fun checkConnectivity(connectionManager: ConnectivityManager, context: Context) {
        val activeNetwork: Network? = connectionManager.activeNetwork
        // No active network yet, so the screen is shown whether or not the app is in the
        // foreground, because ignoreForegroundCheck is true.
        if (activeNetwork == null) {
            LogUtil.i("Random API activeNetwork null")
            showNoConnection(context, ResponseType.NETWORK_LOST, true)
            networkLost = true
        }
        // Drops any earlier callback so that repeated calls do not stack callbacks that each start
        // their own probe.
        networkCallback?.let {
            connectionManager.unregisterNetworkCallback(it)
        }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                LogUtil.i("onAvailable $network,from ConnectionManager")
                networkLost = false
                val listener = { responseType: ResponseType -> showNoConnection(context, responseType) }
                // Passes requireDelayCall true, so the probe waits apidelay seconds and skips the
                // duplicate-request guard.
                checkNetworkConditionWithRandomAPICall("On Network available", true, listener)
            }

            override fun onLost(network: Network) {
                LogUtil.i("onLost $network, from ConnectionManager")
                showNoConnection(context, ResponseType.NETWORK_LOST)
                networkLost = true
            }
        }
        // If a default network already exists when this registers, the platform calls onAvailable
        // right away, which starts the first probe.
        connectionManager.registerDefaultNetworkCallback(networkCallback!!)
    }

    @JvmOverloads
    @Synchronized
    fun checkNetworkConditionWithRandomAPICall(
        tag: String,
        requireDelayCall: Boolean = false,
        callback: (res: ResponseType) -> Unit
    ) {
        LogUtil.i("Random API called from $tag")
        if (networkLost) {
            LogUtil.i("Random API Blocked $tag for Network Loss")
            callback.invoke(ResponseType.NETWORK_LOST)
            return
        }
        // A delayed call goes ahead even while another probe runs; both set the flag, and
        // whichever finishes first clears it.
        if (requestInProgress && !requireDelayCall) {
            LogUtil.i("Random API Blocked $tag for duplicate request")
            return
        }
        requestInProgress = true
        GetConfigManager.getDeviceConnectionCheckUrl(object :
            Listener<DeviceConnectionCheckUrl>() {
            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving device Connection check url information from firebase $exception")
                requestInProgress = false
            }

            override fun onSuccess(result: DeviceConnectionCheckUrl) {
                LogUtil.i("Successfully retrieved Random API url : $result")
                // One-shot timer; it is cancelled inside run so that its thread ends after firing.
                val timer = Timer(false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        ApplicationEx.instance.executor.execute {
                            var stopTime: Timer? = null
                            val conn = FirebasePerfUrlConnection.instrument(
                                FS.urlconnection_wrapInstance(URL(result.url).openConnection())
                            ) as HttpURLConnection?
                            try {
                                conn?.let {
                                    it.requestMethod = "GET"
                                    it.useCaches = false
                                    // result.timeout is in seconds; a timeout of 5 gives 5000 ms
                                    // for both connect and read.
                                    it.readTimeout = 1000 * result.timeout
                                    it.connectTimeout = 1000 * result.timeout
                                }
                                // Disconnects the request if it is still running after the timeout
                                stopTime = Timer("Schedule Api call", false)
                                // Watchdog that disconnects after the same 5000 ms (for timeout
                                // 5), to cap the whole request; the finally block cancels it once
                                // the request ends.
                                stopTime?.schedule(object : TimerTask() {
                                    override fun run() {
                                        LogUtil.i("Random API Cancelled")
                                        conn?.disconnect()
                                    }
                                }, (1000 * result.timeout).toLong())

                                // Only HTTP 200 counts as available. Any other status, or a null
                                // connection (null is not 200), reports NETWORK_LOST.
                                if (conn?.responseCode == HttpURLConnection.HTTP_OK) {
                                    // Results are posted to the main looper because the callback
                                    // may navigate the UI.
                                    HandlerCompat.createAsync(Looper.getMainLooper()).post {
                                        callback(ResponseType.AVAILABLE)
                                        LogUtil.i("Random API AVAILABLE")
                                    }
                                } else {
                                    HandlerCompat.createAsync(Looper.getMainLooper()).post {
                                        callback(ResponseType.NETWORK_LOST)
                                        LogUtil.i("Random API NETWORK_LOST")
                                    }
                                }
                            } catch (e: IOException) {
                                HandlerCompat.createAsync(Looper.getMainLooper()).post {
                                    LogUtil.i("Random API NETWORK_TIMEOUT with $e")
                                    callback(ResponseType.NETWORK_TIMEOUT)
                                }
                            } catch (e: Exception) {
                                HandlerCompat.createAsync(Looper.getMainLooper()).post {
                                    LogUtil.i("Random API NETWORK_TIMEOUT with $e")
                                    callback(ResponseType.NETWORK_TIMEOUT)
                                }
                            } finally {
                                // Runs on success and on every exception, so the watchdog stops
                                // and later probes are unblocked.
                                conn?.disconnect()
                                stopTime?.cancel()
                                requestInProgress = false
                            }
                        }
                    }
                }, if (requireDelayCall) (1000 * result.apidelay).toLong() else 0)

            }

        })
    }

    @JvmOverloads
    fun showNoConnection(context: Context, responseType: ResponseType, ignoreForegroundCheck: Boolean = false) {
        LogUtil.i("Show no Connection")
        // Parsed as (inBackground && !networkLost) || ignoreForegroundCheck. onLost calls this
        // before it sets networkLost, so on the first loss this check passes whenever inBackground
        // is true.
        if (ApplicationEx.instance.inBackground && !networkLost || ignoreForegroundCheck) {
            // AVAILABLE never navigates; a timeout maps to NO_DATA_CONNECTION and a loss maps to
            // NO_CONNECTION.
            if (responseType == ResponseType.NETWORK_TIMEOUT || responseType == ResponseType.NETWORK_LOST) {
                HomeMediator().navigate(
                    context, "TO_NO_CONNECTION", if (responseType == ResponseType.NETWORK_TIMEOUT)
                        ConditionType.NO_DATA_CONNECTION else ConditionType.NO_CONNECTION
                )
            }
        }
    }

    /**
     * Outcome of a probe, passed to its callback on the main thread.
     */
    enum class ResponseType {
        AVAILABLE,
        NETWORK_LOST,
        NETWORK_TIMEOUT
    }

    /**
     * Chooses which variant of the no-connection screen HomeMediator opens.
     */
    enum class ConditionType {
        NO_CONNECTION,
        NO_DATA_CONNECTION
    }
}
