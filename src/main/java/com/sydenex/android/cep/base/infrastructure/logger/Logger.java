/*
 * Keeps a process-wide in-memory list of log strings and notifies one registered listener when the
 * list is cleared; init and release do nothing.
 */
package com.sydenex.android.cep.base.infrastructure.logger;

import android.content.Context;

import java.util.ArrayList;

/**
 * Example class on how to develop on-screen logging functionality
 */

public class Logger {


    /**
     * Single shared list; getLogs hands out this same instance, so callers see and can change it
     * directly.
     */
    public static final ArrayList<String> logs = new ArrayList<>();
    public static UpdateLogsListener updateLogsListener;


    public static void initLogger(Context context) {

    }

    public static void releaseLogger(Context context) {

    }

    public static ArrayList<String> getLogs() {
        return logs;
    }

    public static void clearLogs() {
        logs.clear();
        if (updateLogsListener != null) {
            // The listener receives the same list instance, now empty.
            updateLogsListener.updateLogs(logs);
        }
    }

    public static void setUpdateLogsListener(UpdateLogsListener callback) {
        updateLogsListener = callback;
    }


    public interface UpdateLogsListener {
        void updateLogs(ArrayList<String> logs);
    }

}
