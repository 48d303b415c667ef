package com.sydenex.android.cep.base.infrastructure.logger;

import android.content.Context;

import com.sydenex.android.applicationflow.ApplicationFlowManager;

/**
 * Wrapper class on top of ApplicationFlowManager, used for extra functionality, like
 * enabling/disabling from one place
 */

public class AppFlow {
    private static final String USER = "User";
    private static final String APP = "App";
    private static final String SCREEN = "Screen";

    public static void logFlowScreen(String screenName) {
        ApplicationFlowManager.addMessage(APP, SCREEN, screenName, false);
    }

    public static void logFlowAction(String action) {
        ApplicationFlowManager.addMessage(USER, APP, action, false);
    }

    public static void logFlowInfo(String info) {
        ApplicationFlowManager.addMessage(APP, APP, info, false);
    }

    public static void logFlowError(String errorMsg) {
        ApplicationFlowManager.addMessage(APP, APP, "Error: " + errorMsg, false);
    }

    /**
     * This delegates straight to ApplicationFlowManager and needs no Context or earlier init call.
     */
    public static void disableFlowLogs() {
        ApplicationFlowManager.disableAppFlowLogs();
    }

    /**
     * Writes the flow as UML sequence lines into the "AppFlow" folder of the app's files.
     */
    public static void initFlowLogging(Context context) {
        ApplicationFlowManager.initialize("AppFlow", ApplicationFlowManager.AppFlowType.UML, null, context);
    }
}
