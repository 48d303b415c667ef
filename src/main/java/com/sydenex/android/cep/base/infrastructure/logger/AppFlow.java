package com.sydenex.android.cep.base.infrastructure.logger;

import android.content.Context;

import com.sydenex.android.applicationflow.ApplicationFlowManager;

/**
 * Wrapper class on top of ApplicationFlowManager, used for extra functionality, like
 * enabling/disabling from one place
 */

public class AppFlow {
    public static void logFlowScreen(String screenName) {

    }

    public static void logFlowAction(String action) {

    }

    public static void logFlowInfo(String info) {

    }

    public static void logFlowError(String errorMsg) {

    }

    /**
     * This delegates straight to ApplicationFlowManager and needs no Context or earlier init call.
     */
    public static void disableFlowLogs() {
        ApplicationFlowManager.disableAppFlowLogs();
    }

    public static void initFlowLogging(Context context) {

    }
}
