/*
 * Sets up app-wide services at process start and tracks whether any activity is started. The
 * constructor sets the static instance, and attachBaseContext calls FS.init before the base
 * context is attached. onCreate initializes the database, Firebase and the wrapper managers in a
 * fixed order, then calls initialize for preferences, logging, networking and remote config. A
 * lifecycle callback counts started activities. When the count falls to zero, the next start is
 * flagged as a return from background and runs a network check.
 */
package com.sydenex.android.cep;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sydenex.android.cep.base.infrastructure.common.Analytics;
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences;
import com.sydenex.android.cep.base.infrastructure.common.AppUtility;
import com.sydenex.android.cep.base.infrastructure.common.ShortcutsUtil;
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase;
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow;
import com.sydenex.android.cep.base.infrastructure.logger.Logger;
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper;
import com.sydenex.android.cep.base.provider.appcheck.FirebaseAppCheckManager;
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper;
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager;
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager;
import com.sydenex.android.cep.myCoke.model.NoTranslationAlert;
import com.sydenex.android.cep.myCoke.model.ScreenName;
import com.sydenex.android.cep.myCoke.model.datamodels.ProposedOrderItems;
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderFeatureConfigData;
import com.sydenex.android.cep.myCoke.provider.user.UserRepository;
import com.sydenex.android.cep.myCoke.view.home.noConnection.ConnectionManager;
import com.sydenex.android.cep.myCoke.view.home.order.OrderFragment;
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.sydenex.android.networkingsdk.NetworkEngine;
import com.fullstory.FS;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class ApplicationEx extends Application {

    /**
     * Set in the constructor, so getInstance returns null only before the framework creates the
     * application object.
     */
    public static ApplicationEx instance;
    public final AppLifecycleCallback lifecycleCallback = new AppLifecycleCallback();
    /**
     * A pool of four worker threads created with the application; getExecutor returns this same
     * pool.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    public boolean inForeground;
    public boolean inBackground;
    /**
     * Measured in seconds: 1800 is thirty minutes, kept until setSessionTimeoutSeconds replaces
     * it.
     */
    public int sessionTimeoutSeconds = 1800;
    public boolean enteringForeground;

    /**
     * Null until onCreate creates the list, so before that addScreenName does nothing and
     * hasScreenName returns false.
     */
    public List<ScreenName> screenNames;
    public List<NoTranslationAlert> noTranslationAlerts;

    /**
     * The Feature config.
     */
    public ProposedOrderFeatureConfigData featureConfig;

    /**
     * Instantiates a new Application ex.
     */
    public ApplicationEx() {
        instance = this;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ApplicationEx getInstance() {
        return instance;
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Is in foreground boolean.
     *
     * @return the boolean
     */
    public boolean isInForeground() { return inForeground; }

    /**
     * Gets feature config.
     *
     * @return the feature config
     */
    public ProposedOrderFeatureConfigData getFeatureConfig() {
        return featureConfig;
    }

    /**
     * Gets session timeout seconds.
     *
     * @return the session timeout seconds
     */
    public int getSessionTimeoutSeconds() {
        return sessionTimeoutSeconds;
    }

    /**
     * Find no translation alert no translation alert.
     *
     * @param screenName the screen name
     * @return the no translation alert
     */
    public NoTranslationAlert findNoTranslationAlert(ScreenName screenName) {
        // Compares screen names by reference and returns whichever match findAny gives. The result
        // is null when the list was never set or nothing matches.
        if (noTranslationAlerts != null) {
// try to find by given screen name
            return noTranslationAlerts.stream().filter(noTranslationAlert -> noTranslationAlert.getScreenName() == screenName).findAny().orElse(null);
        }
        return null;
    }

    /**
     * Initialize.
     */
    public void initialize() {
        Analytics.setup(getApplicationContext());

        AppPreferences preferences = AppPreferences.getInstance();
        // init runs before isEnableLogs so the log setting is read from stored preferences.
        preferences.init(getApplicationContext());

        // One branch runs on each start, so logs switched off in preferences cause the logger to
        // be released rather than initialized.
        if (preferences.isEnableLogs()) {
            Logger.initLogger(this);
            AppFlow.initFlowLogging(this);
        } else {
            Logger.releaseLogger(this);
            AppFlow.disableFlowLogs();
        }

        UserRepository userRepository = UserRepository.getInstance();
        // Obtains the repository singleton and logs its current user value at startup.
        LogUtil.i("Start user repository: " + userRepository.getUser().getValue());
        LogUtil.i("Application Started");

        NetworkEngine.getInstance().init(10);
        NetworkEngine.setConnectionSettings(AppUtility.INSTANCE.getDefaultConnectionSettings());

        setupRemoteConfig();
    }

    /**
     * Has screen name boolean.
     *
     * @param screenName the screen name
     * @return the boolean
     */
    public boolean hasScreenName(ScreenName screenName) {
        if (screenNames != null) {
            // Reference comparison, the same as in findNoTranslationAlert.
            return screenNames.stream().anyMatch(name -> name == screenName);
        }
        return false;
    }

    /**
     * Returns if application is in background or foreground.
     *
     * @return true if on foreground or false if on background
     */
    public Boolean getInBackground() {
        return inBackground;
    }

    /**
     * Cleans initial screens helper.
     */
    public void clearScreenNames() {
        if (screenNames != null) {
            // Empties the list but keeps the object, so later addScreenName calls still record
            // names.
            screenNames.clear();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppDatabase.getDatabase(this); // Initialize db
        // Created before initialize and before any activity starts, which the screen-name methods
        // need in order to do anything.
        screenNames = new ArrayList<>();

        // Instance Freestyle Crew manager wrapper
        FreestyleCrewManagerWrapper.INSTANCE.getInstance(getApplicationContext());

        // Initialize the all instances
        FirebaseApp.initializeApp(this);
        // Runs after FirebaseApp.initializeApp, as does initialize below, whose setupRemoteConfig
        // needs the default Firebase app to exist.
        FirebaseAppCheckManager.Companion.getInstance();
        // Registered in onCreate, ahead of any activity start, so activityCount sees every start
        // and stop.
        registerActivityLifecycleCallbacks(lifecycleCallback);

        // Init app data
        initialize();

        // Fullstory
        FullStoryManager.getSharedInstance().registerReadyListener();

        // Qualtrics
        QualtricsManager.getInstance().initialize(this);

        AzureManagerWrapper.getInstance().initialize(this);
        AzureManagerWrapper.getInstance().setLocale();
        AzureManagerWrapper.getInstance().setDefaultLoader();

        ShortcutsUtil.INSTANCE.updateShortcuts(this);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(lifecycleCallback);
        // Clear cache order requirement
        OrderFragment.Companion.setRequiredCache(false);
    }

    public final void setUserProperties(Context context) {
        // Both values are fixed literals; the number is converted to a string because
        // setUserProperty takes string values.
        int firebaseBuildNumber = 405022;
        String buildType = "consumer";
        LogUtil.i("Set user properties " + buildType + ": " + firebaseBuildNumber);
        FirebaseAnalytics.getInstance(context).setUserProperty("BuildType", buildType);
        FirebaseAnalytics.getInstance(context).setUserProperty("BuildNumber", String.valueOf(firebaseBuildNumber));
    }

    /**
     * Sets in foreground.
     *
     * @param inForeground the in foreground
     */
    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    /**
     * Sets no translation alerts.
     *
     * @param noTranslationAlerts the no translation alerts
     */
    public void setNoTranslationAlerts(List<NoTranslationAlert> noTranslationAlerts) {
        this.noTranslationAlerts = noTranslationAlerts;
    }

    /**
     * Sets feature config.
     *
     * @param proposedOrderItems the proposed order items
     */
    public void setFeatureConfig(ProposedOrderItems proposedOrderItems) {
        // Each call builds a new config object from the items, replacing any earlier one.
        this.featureConfig = new ProposedOrderFeatureConfigData(proposedOrderItems);
    }

    /**
     * Sets session timeout seconds.
     *
     * @param sessionTimeoutSeconds the session timeout seconds
     */
    public void setSessionTimeoutSeconds(int sessionTimeoutSeconds) {
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
    }

    public void setupRemoteConfig() {
        // Besides the minimum fetch interval, a fetch gives up after 20 seconds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(900) //once every 15 minutes
                .setFetchTimeoutInSeconds(20)
                .build();
        LogUtil.i("setupRemoteConfig on debug configSettings :: " + configSettings);

        // Sets the analytics user properties before the config settings and defaults are applied.
        setUserProperties(getApplicationContext());

        FirebaseRemoteConfig mRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Both calls are asynchronous and not awaited, so the defaults from remote_config_defaults
        // may not be in place when this method returns.
        mRemoteConfig.setConfigSettingsAsync(configSettings);
        mRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * Add screen name.
     *
     * @param screenName the screen name
     */
    public void addScreenName(ScreenName screenName) {
        // contains uses equals, unlike the reference checks in hasScreenName, and the null check
        // drops names added before onCreate.
        if (screenNames != null && !screenNames.contains(screenName)) {
            screenNames.add(screenName);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // FS.init receives both the application and the base context and runs before
        // super.attachBaseContext.
        FS.init(this, base);
        super.attachBaseContext(base);
    }

    public class AppLifecycleCallback implements ActivityLifecycleCallbacks {

        /**
         * Count of started activities not yet stopped; zero means none is started.
         */
        public int activityCount = 0;

        @Override
        public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
// not use
        }

        @Override
        public void onActivityStarted(@NotNull Activity activity) {
            // Only a start that finds the count at zero runs this branch. It retries pending
            // geofence events and, if the app went to the background before, checks the network.
            if (activityCount == 0) {
                LogUtil.i("Entering foreground");
                FreestyleCrewManager freestyleCrewManager = FreestyleCrewManager.Companion.getInstance();
                freestyleCrewManager.retryPendingGeofenceEvents();
                inBackground = true;

// check if app is entering foreground
                if (enteringForeground) {
                    LogUtil.i("App entered the foreground from background");
// Check if network was lost on background
                    ConnectionManager connectionManager = ConnectionManager.INSTANCE;
                    // A loss recorded while in the background shows the no-connection screen at
                    // once. Otherwise a test API call runs, and its callback shows the screen with
                    // the type it reports.
                    if ((connectionManager).getNetworkLost()) {
// already lost connection
                        connectionManager.showNoConnection(activity, ConnectionManager.ResponseType.NETWORK_LOST, true);
                    } else {
// connection is available, revalidate
                        connectionManager.checkNetworkConditionWithRandomAPICall("Application Foreground",
                                type -> {
                                    connectionManager.showNoConnection(activity, type, true);
                                    return null;
                                });
                    }

                    // Reset so later starts skip the check until the count drops to zero again.
                    enteringForeground = false;
                }
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(@NotNull Activity activity) {
// not use
        }

        @Override
        public void onActivityPaused(@NotNull Activity activity) {
// not use
        }

        @Override
        public void onActivityStopped(@NotNull Activity activity) {
            LogUtil.i("Going to background");
            // Example: one activity started then stopped takes the count from 1 to 0 and sets
            // enteringForeground. The next onActivityStarted sees 0 and runs the foreground check.
            activityCount--;
            if (activityCount == 0) {
                inBackground = false;
                enteringForeground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
// not use
        }

        @Override
        public void onActivityDestroyed(@NotNull Activity activity) {
// not use
        }
    }
}
