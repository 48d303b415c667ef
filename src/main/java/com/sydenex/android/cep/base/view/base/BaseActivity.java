/*
 * Shared base for the app's screens: it wires up the toolbar, a notification banner laid over the
 * content, alert dialogs, back handling, global logout, and a shake gesture that opens the debug
 * screen. onCreate sets up the view model observers, the back callback and the logout observer.
 * onStart adds the banner. onResume registers the accelerometer listener and asks the view model
 * to load config, and onPause unregisters the listener. Navigation goes through the BaseMediator
 * in mediator by string key. Subclasses should call setupToolbar before updateToolbar or setTitle,
 * since those only change the toolbar while actionBar is set.
 */
package com.sydenex.android.cep.base.view.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sydenex.android.cep.ApplicationEx;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.Analytics;
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences;
import com.sydenex.android.cep.base.infrastructure.common.AppUtility;
import com.sydenex.android.cep.base.infrastructure.common.GlobalLogoutObserver;
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager;
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow;
import com.sydenex.android.cep.base.infrastructure.manager.InAppMessageManager;
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper;
import com.sydenex.android.cep.base.view.debug.DebugActivity;
import com.sydenex.android.cep.databinding.ComponentNotificationLayoutBinding;
import com.sydenex.android.cep.myCoke.model.AlertFrequency;
import com.sydenex.android.cep.myCoke.model.AnalyticError;
import com.sydenex.android.cep.myCoke.model.InAppMessageConfig;
import com.sydenex.android.cep.myCoke.model.NoTranslationAlert;
import com.sydenex.android.cep.myCoke.model.Notification;
import com.sydenex.android.cep.myCoke.model.OutletIds;
import com.sydenex.android.cep.myCoke.model.ScreenName;
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager;
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository;
import com.sydenex.android.cep.myCoke.provider.user.UserRepository;
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeSplashActivity;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Base Activity for all Activities in Application
 */
@SuppressWarnings("rawtypes")
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set by onCreate and again by setupToolbar; while this is null, updateToolbar leaves the
     * toolbar untouched and only hides the left button.
     */
    public ActionBar actionBar;
    /**
     * Router used for key-based navigation such as "TO_HOME" and "TO_APP_UPGRADE".
     */
    public BaseMediator mediator = new BaseMediator();
    /**
     * Placeholder until onCreate replaces it with the activity-scoped instance from
     * ViewModelProvider, so only code running after onCreate sees that instance.
     */
    public BaseViewModel viewModel = new BaseViewModel();
    /**
     * Null until inflateNotificationBanner runs; the null check there keeps repeated onStart calls
     * from adding a second banner.
     */
    public ComponentNotificationLayoutBinding notificationBinding;
    public FCTextView toolbarTitle;
    /**
     * A subclass may set this before onCreate; otherwise onCreate sets it to the class's simple
     * name, and it tags the screen-flow logs on create and destroy.
     */
    public String logTag;
    /**
     * Static, so one flag covers every activity in the process: only the first onGlobalLogout call
     * logs out, and nothing in this class sets it back to false.
     */
    public static boolean logoutHandled;

    /**
     * Read by the back callback; while true, back presses are swallowed.
     */
    public boolean loading = false;

    public void applyTitle(String toolbarTitle) {
        updateToolbar(toolbarTitle);
    }

    /**
     * Attaches the banner to the window's content frame with attachToRoot true, so it is drawn
     * over the screen's own layout rather than replacing it. The repository is bound with this
     * activity as lifecycle owner.
     */
    public final void inflateNotificationBanner() {
        ViewGroup decor = findViewById(android.R.id.content);
        if (decor != null && notificationBinding == null) {
            notificationBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    R.layout.component_notification_layout,
                    decor,
                    true);
            notificationBinding.setLifecycleOwner(this);
            notificationBinding.setRepository(NotificationRepository.getInstance());
            notificationBinding.background.setOnClickListener(v -> onNotificationClicked(v));
        }
    }

    /**
     * Acts on the repository's current notification, then goes home and clears it, so a second tap
     * finds nothing and only logs.
     */
    public final void onNotificationClicked(View v) {
        Notification notification = NotificationRepository.getInstance().getNotification().getValue();
        if (notification != null) {
            NotificationActionManager.getSharedInstance().handleNotification(notification);
            mediator.navigate(this, "TO_HOME");
            NotificationRepository.getInstance().clearNotification();
        } else {
            LogUtil.i("click on notification failed. notification not found");
        }
    }

    /**
     * A menu item with a custom action view takes its own clicks, so onOptionsItemSelected would
     * not fire for it; this forwards each such click there. Call it after the menu is inflated.
     */
    public void setupMenuClicks(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View actionView = item.getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(v -> onMenuItemClicked(item, v));
            }
        }
    }

    public final void onMenuItemClicked(MenuItem item, View v) {
        onOptionsItemSelected(item);
    }

    /*
     *  Sets the title based on the case.
     */
    public final void updateToolbar(String toolbarTitle) {
        // A null or empty title means the logo layout: logo shown, up arrow hidden, custom title
        // hidden and cleared. Any other title hides the logo, shows the up arrow, and goes into
        // the custom title view or, if the layout has none, into the action bar's own title.
        ImageView toolbarImage = findViewById(R.id.home_top_logo);
        this.toolbarTitle = findViewById(R.id.toolbar_title);
        if (actionBar != null) {
            if (toolbarTitle == null || toolbarTitle.equals("")) {
                if (toolbarImage != null)
                    toolbarImage.setVisibility(View.VISIBLE);
                actionBar.setDisplayHomeAsUpEnabled(false);
                if (this.toolbarTitle != null) {
                    this.toolbarTitle.setVisibility(View.GONE);
                    this.toolbarTitle.setText("");
                }
            } else {
                if (toolbarImage != null)
                    toolbarImage.setVisibility(View.GONE);
                actionBar.setDisplayHomeAsUpEnabled(true);
                if (this.toolbarTitle != null) {
                    this.toolbarTitle.setText(toolbarTitle);
                    this.toolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    actionBar.setTitle(toolbarTitle);
                }
            }
        }
        // Runs even when actionBar is null, so the left toolbar button is hidden after every call.
        setLeftButtonVisible(false);
    }

    /**
     * Reports through callback: 4 when no alert is needed, 5 when a show-once alert was already
     * seen, otherwise the dialog's action. For example, with languages {"en","fr-CA"}, device
     * language fr and country CA, "fr-CA" matches and the callback gets 4 at once. An unsupported
     * device language also gives 4.
     */
    public void showNotTranslatedAlert(final ScreenName screenName,
                                       @NonNull String[] languages,
                                       final FCAlertDialogFragment.DialogActionCallback callback) {
        final NoTranslationAlert noTranslationAlert = ApplicationEx.getInstance().findNoTranslationAlert(screenName);

        // No alert is needed for this screen and language
        if (noTranslationAlert == null ||
                Arrays.asList(languages).contains(LocationManager.getLanguageCode()) ||
                Arrays.asList(languages).contains(LocationManager.getLanguageCode().concat("-")
                        .concat(LocationManager.getCountryCode())) ||
                !LocationManager.isSupportedLanguage(LocationManager.getLanguageCode())) {
            callback.onAction(4);
            return;
        }

        // Alert shown only once and already seen for this screen
        if (noTranslationAlert.getFrequency() == AlertFrequency.Once && ApplicationEx.getInstance().hasScreenName(screenName)) {
            callback.onAction(5);
            return;
        }

        // Not cancelable, so the user has to answer with one of the two buttons.
        FCAlertDialogFragment contentNotTranslatedAlert = FCAlertDialogFragment.newInstance(
                false,
                getString(R.string.attention),
                getString(R.string.content_not_translated),
                getString(R.string.text_continue),
                getString(R.string.cancel)
        );

        contentNotTranslatedAlert.setCancelable(false);
        contentNotTranslatedAlert.show(getSupportFragmentManager().beginTransaction(), "FCAlertDialogFragment");
        contentNotTranslatedAlert.getAction().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Action 2 records the screen as seen, so a show-once alert returns 5 the next
                // time.
                if (integer == 2) {
                    ApplicationEx.getInstance().addScreenName(noTranslationAlert.getScreenName());
                }
                callback.onAction(integer);
            }
        });
    }

    /**
     * Logs on each read; the back callback reads it twice per press.
     */
    public boolean isLoading() {
        LogUtil.i(String.format(Locale.US, "returning is loading value : %s", loading));
        return loading;
    }

    /**
     * With a toolbar, makes it the action bar and finds the custom title view. In both cases, any
     * action bar then present has its built-in title and home icon hidden and the up arrow
     * enabled.
     */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbarTitle = findViewById(R.id.toolbar_title);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Used by onCreate to skip in-app messages on the welcome splash screen.
     */
    public final boolean isWelcomeSplashScreen() {
        return this instanceof WelcomeSplashActivity;
    }

    /**
     * The action is observed with this activity as lifecycle owner, so the callback stops once the
     * activity is destroyed. The fragment is returned so the caller can dismiss it.
     */
    public FCAlertDialogFragment showAlertDialog(final String title,
                                                 final String message,
                                                 final String positiveText,
                                                 final String negativeText,
                                                 final Boolean isCrossButtonVisible,
                                                 final Boolean isCancelable,
                                                 final FCAlertDialogFragment.DialogActionCallback callback) {
        final FCAlertDialogFragment myCokeDialogFragment = FCAlertDialogFragment.newInstance(
                isCrossButtonVisible,
                title,
                message,
                positiveText,
                negativeText
        );
        myCokeDialogFragment.setCancelable(isCancelable);
        myCokeDialogFragment.show(getSupportFragmentManager().beginTransaction(), "FCAlertDialogFragment");
        myCokeDialogFragment.getAction().observe(BaseActivity.this, action -> callback.onAction(action));

        return myCokeDialogFragment;
    }

    /**
     * Logs the analytics event only when analyticError is present, with the current outlet's
     * display number or an empty string if no address is stored. The dialog is shown in every
     * case, with an empty negative text and cancelling turned off, and its action goes to
     * handleErrorAction.
     */
    public void showAnalyticsError(@Nullable AnalyticError analyticError,
                                   @Nullable FCException fcException,
                                   @Nullable DialogInterface.OnClickListener buttonCallback) {
        LogUtil.i("Logging Analytics error details" + analyticError);
        OutletIds outletId = AppPreferences.getInstance().getCurrentAddress();
        if (analyticError != null) {
            Analytics.getInstance().trackEventWithValues(
                    "ERROR",
                    analyticError.getErrorType(),
                    getString(R.string.order_builder_error_message),
                    analyticError.getErrorCode(),
                    outletId != null ? outletId.getDisplayNumber() : ""
            );
        }
        LogUtil.i("Showing Error alert for exception" + fcException);
        AppUtility.INSTANCE.showAlertDialogFragment(
                this,
                getString(R.string.order_builder_error_title),
                getString(R.string.order_builder_error_message),
                getString(R.string.ok),
                "",
                false,
                false,
                action -> BaseActivity.this.handleErrorAction(buttonCallback, action)
        );
    }

    /**
     * Only action 2 with a non-null callback reaches buttonCallback, as BUTTON_POSITIVE on a
     * DialogInterface whose cancel and dismiss do nothing; every other action is ignored.
     */
    public final void handleErrorAction(DialogInterface.OnClickListener buttonCallback, int action) {
        if (action == 2 && buttonCallback != null) {
            buttonCallback.onClick(new DialogInterface() {
                @Override
                public void cancel() {

                }

                @Override
                public void dismiss() {

                }
            }, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Shows a one-button alert with the given texts and logs that it did.
     */
    public void showMissingBrowserError(String dialogTitle,
                                        String dialogMessage,
                                        String buttonTitle) {
        LogUtil.i("Showing missing browser error alert");
        AppUtility.INSTANCE.showSimpleAlertDialog(
                this,
                dialogTitle,
                dialogMessage,
                buttonTitle
        );
    }

    /**
     * Does nothing if the current layout has no left toolbar button.
     */
    public void setLeftButtonVisible(boolean show) {
        View leftBtn = findViewById(R.id.toolbar_btn_left);
        if (leftBtn != null)
            leftBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the theme's default title before any subclass sets one.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        // Keeps a tag that a subclass set before calling super.onCreate.
        if(TextUtils.isEmpty(logTag)){
            this.logTag = this.getClass().getSimpleName();
        }
        AppFlow.logFlowScreen(logTag);
        // Both magnitudes start at standard gravity, the reading of a device at rest, so the first
        // sensor event gives a change near zero instead of a jump of about 9.8 from zero.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        filteredDelta = 0.0F;
        currentMagnitude = SensorManager.GRAVITY_EARTH;
        previousMagnitude = SensorManager.GRAVITY_EARTH;

        // Scoped to this activity; the observers below use this activity as lifecycle owner, so
        // they stop on destroy.
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        viewModel.getUpgradeMessages().observe(this, upgrade -> launchAppUpgrade(upgrade));
        viewModel.getNoTranslationAlerts().observe(this, noTranslationAlerts -> {
            // A null list is stored as an empty list rather than null.
            ApplicationEx.getInstance().setNoTranslationAlerts(noTranslationAlerts == null ? new ArrayList<NoTranslationAlert>() : noTranslationAlerts);
        });
        // Sets the OnBackPressed behaviour
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LogUtil.i(String.format(Locale.US, "Back pressed with isLoading value : %s", isLoading()));
                if (!isLoading()) {
                    // The callback turns itself off before dispatching back again. Otherwise the
                    // dispatcher would call this same callback and back would never reach the
                    // default handling. While loading, back is swallowed. The callback is turned
                    // back on after dispatching.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
        // Every created activity registers here; the static logoutHandled flag keeps the logout to
        // one call.
        GlobalLogoutObserver.INSTANCE.observe(this, () -> onGlobalLogout());

        if (!isWelcomeSplashScreen()) {
            observeInAppMessages();
        }
    }

    /**
     * Expects a list whose first item is the upgrade type string and whose second is the
     * Parcelable upgrade passed to the mediator. A null list or an empty type starts nothing. The
     * navigation runs on a new thread.
     */
    public final void launchAppUpgrade(List upgrade) {
        new Thread() {
            @Override
            public void run() {
                if (upgrade != null && !((String) upgrade.get(0)).isEmpty())
                    mediator.navigate(BaseActivity.this, "TO_APP_UPGRADE", upgrade.get(0), upgrade.get(1));
            }
        }.start();
    }

    /**
     * The first call logs the user out and returns null; later calls return Unit.INSTANCE without
     * acting.
     */
    public final Unit onGlobalLogout() {
        if (!logoutHandled) {
            logoutHandled = true;
            UserRepository.getInstance().logoutUser(this);
            return null;
        }

        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the destroy under the same tag that onCreate logged.
        if(!TextUtils.isEmpty(logTag)) {
            AppFlow.logFlowScreen(logTag + " destroyed");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow hides the keyboard and then dispatches back. That goes through the
        // callback from onCreate, so it is ignored while loading.
        if (item.getItemId() == android.R.id.home) {
            if (this.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            LogUtil.i("BaseActivity -> Back Button on Toolbar pressed ");
            AppFlow.logFlowAction("back Button on Toolbar pressed ");
            getOnBackPressedDispatcher().onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Routed into updateToolbar, so the framework title is never set.
     */
    @Override
    public void setTitle(CharSequence title) {
        // override this method to customize the title bar or toolbar,
        // for examples, to use an imageview with the title
        // in that case, do not use the statement  super.setTitle(title);

        applyTitle(title.toString());
    }

    /** Acceleration value differs from gravity by about 12 */
    private static final float SHAKING_THRESHOLD = 12.0F;

    /**
     * Stops one shake from opening the debug screen again and again; onResume clears it.
     */
    public boolean debugTriggered;

    public SensorManager sensorManager;
    /**
     * Smoothed change in acceleration magnitude; each event scales it by 0.9 and adds the newest
     * change.
     */
    public float filteredDelta;
    public float currentMagnitude;
    public float previousMagnitude;

    /**
     * Takes the length of the acceleration vector, its change since the last event, and folds that
     * change into filteredDelta as filteredDelta*0.9 + change. Example: changes of 5 on three
     * events give 5, 9.5 and 13.55, so the third crosses 12 and opens the debug screen. A steady
     * reading adds 0 and lets the value decay. The readings include gravity, which is why changes
     * in length are compared rather than raw axes.
     */
    public final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            BaseActivity.setPreviousMagnitude(BaseActivity.this, BaseActivity.getCurrentMagnitude(BaseActivity.this));
            BaseActivity.setCurrentMagnitude(BaseActivity.this, (float) Math.sqrt(x * x + y * y + z * z));
            float rawDelta = BaseActivity.getCurrentMagnitude(BaseActivity.this) - BaseActivity.getPreviousMagnitude(BaseActivity.this);
            BaseActivity.setFilteredDelta(BaseActivity.this, BaseActivity.getFilteredDelta(BaseActivity.this) * 0.9F + rawDelta);

            if (BaseActivity.getFilteredDelta(BaseActivity.this) > SHAKING_THRESHOLD && !debugTriggered) {
                debugTriggered = true;
                // CLEAR_TOP reuses a debug screen already in the task rather than stacking another
                // one.
                Intent intent = new Intent(getBaseContext(), DebugActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onPause() {
        // Stops sensor updates while the screen is not in front; onResume registers the listener
        // again.
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreenByClass(getClass());
        // Reset so a shake can open the debug screen again after coming back.
        debugTriggered = false;
        // Listens for the shake that opens the debug screen while this screen is in front.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Devices without an accelerometer get no shake gesture.
        if (accelerometer != null) {
            sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Runs on every resume, after onCreate has attached the observers.
        viewModel.loadConfig();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The null check inside keeps repeated starts from adding more banners.
        inflateNotificationBanner();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Only asks the wrapper singleton to log out, passing this activity.
     */
    public void initAzureManager() {
        AzureManagerWrapper.getInstance().logout(BaseActivity.this);
    }


    /***
     * Checks for in-app messages and shows them to user
     */
    public final void observeInAppMessages() {
        // Each non-null config update shows a message; its logout action runs only when a user is
        // logged in.
        viewModel.getInAppMessageConfig().observe(this, new Observer<InAppMessageConfig>() {
            @Override
            public void onChanged(InAppMessageConfig inAppMessageConfig) {
                if (inAppMessageConfig != null) {
                    InAppMessageManager.INSTANCE.showMessage(BaseActivity.this, inAppMessageConfig, new InAppMessageManager.InAppMessageActionCallback() {
                        @Override
                        public void onLogout() {
                            if (AppPreferences.getInstance().getLoggedUser() != null) {
                                UserRepository.getInstance().logoutUser(BaseActivity.this);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Static accessors for one activity's shake fields, used by shakeListener.
     */
    public static float getFilteredDelta(BaseActivity activity) {
        return activity.filteredDelta;
    }

    public static float getCurrentMagnitude(BaseActivity activity) {
        return activity.currentMagnitude;
    }

    public static float getPreviousMagnitude(BaseActivity activity) {
        return activity.previousMagnitude;
    }

    public static void setFilteredDelta(BaseActivity activity, float value) {
        activity.filteredDelta = value;
    }

    public static void setCurrentMagnitude(BaseActivity activity, float value) {
        activity.currentMagnitude = value;
    }

    public static void setPreviousMagnitude(BaseActivity activity, float value) {
        activity.previousMagnitude = value;
    }
}
