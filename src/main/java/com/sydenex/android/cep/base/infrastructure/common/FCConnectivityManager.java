/*
 * Sorts the device's current network into Wi-Fi, some other connection, or none, using the
 * platform ConnectivityManager and logging each outcome.
 */
package com.sydenex.android.cep.base.infrastructure.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class FCConnectivityManager {

    public enum Connection {
        WIFI, OTHER, NONE
    }

    /**
     * Returns NONE when there is no connectivity service or no active network. It returns WIFI
     * only when the active network's capabilities include Wi-Fi transport, and OTHER otherwise,
     * including when the capabilities are null.
     */
    public static Connection getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
                boolean isConnected = false;

                if (nc != null) {
                    isConnected = nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }

                LogUtil.i(String.format(Locale.US, "isWifiConnected returning %s ", isConnected));
                return isConnected ? Connection.WIFI : Connection.OTHER;
            } else {
                LogUtil.i("isWifiConnected returning false due to active network is null");
            }
        } else {
            LogUtil.i("isWifiConnected returning false due to connectivityManager is null");
        }
        return Connection.NONE;
    }
}
