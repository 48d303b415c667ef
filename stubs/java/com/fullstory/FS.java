/*
 * Stand-in for the FullStory session-recording SDK (com.fullstory:instrumentation-full), which the package
 * registries do not serve. Only the members the app calls. The calls its build plugin would have woven in
 * (Resources_*, typeface*, urlconnection_wrapInstance, setWebViewClient, okhttp_addInterceptors, log_*) pass
 * straight through to the plain Android call. Recording itself is not rebuilt: init opens a local session whose
 * id and user data stay on the device, and events and logs go to logcat.
 */
package com.fullstory;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FS {

    public enum LogLevel { LOG, DEBUG, INFO, WARN, ERROR, ASSERT }

    private static final String TAG = "FullStory";
    private static String sessionId;
    private static String userId;
    private static final Map<String, Object> userVars = new HashMap<>();
    private static FSOnReadyListener readyListener;

    private FS() {
    }

    public static synchronized void init(Context application, Context base) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        notifyReady();
    }

    public static synchronized void setReadyListener(FSOnReadyListener listener) {
        readyListener = listener;
        notifyReady();
    }

    private static void notifyReady() {
        if (sessionId != null && readyListener != null) {
            readyListener.onReady(new FSSessionData(getCurrentSessionURL()));
        }
    }

    public static synchronized String getCurrentSession() {
        return sessionId;
    }

    public static String getCurrentSessionURL() {
        return getCurrentSessionURL(false);
    }

    /**
     * A local session has no replay page; the URL names the session (and, with now, the current moment).
     */
    public static synchronized String getCurrentSessionURL(boolean now) {
        if (sessionId == null) return null;
        String url = "fullstory-local://session/" + sessionId;
        return now ? url + "?t=" + System.currentTimeMillis() : url;
    }

    public static synchronized void identify(String uid) {
        userId = uid;
        Log.i(TAG, "identify " + uid);
    }

    public static synchronized void anonymize() {
        userId = null;
        userVars.clear();
        Log.i(TAG, "anonymize");
    }

    public static synchronized void setUserVars(Map<String, ?> vars) {
        userVars.putAll(vars);
    }

    public static synchronized Map<String, Object> getUserVars() {
        return new HashMap<>(userVars);
    }

    public static void event(String name, Map<String, ?> properties) {
        Log.i(TAG, "event " + name + " " + properties);
    }

    public static void log(LogLevel level, String message) {
        switch (level) {
            case ERROR:
            case ASSERT:
                Log.e(TAG, message);
                break;
            case WARN:
                Log.w(TAG, message);
                break;
            case DEBUG:
                Log.d(TAG, message);
                break;
            default:
                Log.i(TAG, message);
        }
    }

    public static int log_d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int log_i(String tag, String message) {
        return Log.i(tag, message);
    }

    public static int log_e(String tag, String message) {
        return Log.e(tag, message);
    }

    public static int log_e(String tag, String message, Throwable throwable) {
        return Log.e(tag, message, throwable);
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static Drawable Resources_getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Typeface typefaceCreateFromAsset(AssetManager assets, String path) {
        return Typeface.createFromAsset(assets, path);
    }

    public static Typeface typefaceCreateDerived(Typeface family, int style) {
        return Typeface.create(family, style);
    }

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }

    public static void setWebViewClient(WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }

    public static void trackWebView(WebView view) {
        // Nothing is recorded from web content.
    }

    public static void okhttp_addInterceptors(Object okHttpClientBuilder) {
        // No network capture: the builder is left as it is.
    }
}
