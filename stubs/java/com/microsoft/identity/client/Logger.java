/*
 * Stand-in for MSAL's Logger (see PublicClientApplication in this folder): only the logcat switch the app sets.
 */
package com.microsoft.identity.client;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    private volatile boolean logcatEnabled;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setEnableLogcatLog(boolean enable) {
        logcatEnabled = enable;
    }

    void info(String message) {
        if (logcatEnabled) {
            Log.i("MSAL", message);
        }
    }
}
