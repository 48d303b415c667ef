/*
 * Fetches named remote configuration values and delivers them to caller-supplied listeners. Each
 * getter builds a FirebaseRemoteProvider from a key, the class expected back and an anonymous
 * Listener, then starts it with executeInNewThread; the anonymous listener logs the outcome and
 * passes the result to the caller's listener. Most getters pass results through unchanged, but a
 * few reshape them: the three upgrade getters parse a language-specific block into
 * GeneralUpgradeSettings, a blank connection check URL becomes an error, the alert array becomes a
 * List, and integer lookups turn failure into 0. No state is kept between calls.
 */
package com.sydenex.android.cep.base.provider;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException;
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.cep.base.provider.listeners.SuccessListener;
import com.sydenex.android.cep.base.provider.remoteConfig.FirebaseRemoteProvider;
import com.sydenex.android.cep.freestyle.model.GeneralUpgradeSettings;
import com.sydenex.android.cep.myCoke.model.DeviceConnectionCheckUrl;
import com.sydenex.android.cep.myCoke.model.Features;
import com.sydenex.android.cep.myCoke.model.InAppMessageConfig;
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel;
import com.sydenex.android.cep.myCoke.model.NoTranslationAlert;
import com.sydenex.android.cep.myCoke.model.datamodels.DispenserColorModel;
import com.sydenex.android.cep.myCoke.model.datamodels.NotificationAlertData;
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.List;

/**
 * All members are static and the class has no fields, so each call builds its own provider and
 * callback, and concurrent calls share nothing here.
 */
public class GetConfigManager {

    /**
     * Fetches the forced upgrade block as a MultiLanguageModel, not as GeneralUpgradeSettings:
     * language selection and parsing happen only after a successful fetch, in
     * parseGeneralUpgradeSettings, so the caller's listener receives the parsed settings.
     */
    public static void getForcedUpgradeSettings(final Listener<GeneralUpgradeSettings> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "forced_upgrade_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        // Fetch failures are logged twice, once as text and once as the exception,
                        // and then passed on as the same FCException object without wrapping.
                        LogUtil.e("Error in retrieving Forced Upgrade settings from Firebase Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel settings) {
                        LogUtil.i("Force Upgrade settings successfully retrieved from " +
                                "Firebase Remote Config");
                        // A successful fetch can still end in onError: if the chosen language
                        // content fails to parse, the caller gets a PARSE TechnicalException
                        // instead of settings.
                        notifyGeneralUpgrade(settings, listener);
                    }
                });
        // Starts the request configured above; the outcome reaches the caller only through the
        // anonymous listener, never as a return value.
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Unlike most getters, the remote key comes from the caller, so one method serves several
     * about screens; the value passes through untouched.
     */
    public static void getAboutScreen(final String id, final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                id, MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
            @Override
            public void onError(@NonNull FCException exception) {
                // The captured id is logged on both paths so that a failure can be traced to the
                // specific key that was requested.
                LogUtil.e("Error retrieving About Screen from Remote Config with key: " + id);
                LogUtil.e(exception);
                listener.onError(exception);
            }

            @Override
            public void onSuccess(MultiLanguageModel response) {
                LogUtil.i("Get About Screens successfully retrieved from Firebase Remote Config " +
                        "with Key: " + id);
                // Success is logged with the key as well, and then the model goes to the caller
                // unchanged.
                listener.onSuccess(response);
            }
        });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Plain pass-through fetch of the basic configuration block under a fixed key; the listener
     * gets the whole MultiLanguageModel, and no language is selected here.
     */
    public static void getBasicMyCokeConfig(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "my_coke_basic_config_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error retrieving  basic my drinks config data from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Get basic my drinks config successfully retrieved from Firebase " +
                                "Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the brand list block under a fixed key and hands back the whole MultiLanguageModel,
     * with no language selection or filtering here.
     */
    public static void getBrandList(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "my_coke_brand_list_v3", MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
            @Override
            public void onError(@NonNull FCException exception) {
                LogUtil.e("Error getting brand list from Firebase Remote Config");
                LogUtil.e(exception);
                listener.onError(exception);
            }

            @Override
            public void onSuccess(MultiLanguageModel brandList) {
                LogUtil.i("Successfully retrieve brand list");
                listener.onSuccess(brandList);
            }
        });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Pass-through fetch of the bundle information block; errors and results reach the caller
     * unchanged after logging.
     */
    public static void getBundleInformation(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "my_coke_bundle_information_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Could not retrieve Bundle Information from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Bundle Information successfully retrieved from Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the connection check URL object and adds a validation step: a decoded object whose
     * URL is blank is reported as an error rather than a success.
     */
    public static void getDeviceConnectionCheckUrl(final Listener<DeviceConnectionCheckUrl> listener) {
        FirebaseRemoteProvider<DeviceConnectionCheckUrl> firebaseRemoteProvider =
                new FirebaseRemoteProvider<>("device_connection_check_url",
                        DeviceConnectionCheckUrl.class, new Listener<DeviceConnectionCheckUrl>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        // Here the exception is concatenated into a single error line, so its text
                        // comes from the exception's toString rather than from the separate
                        // exception log used elsewhere.
                        LogUtil.e("Could not retrieve Device Connection check url from Remote Config " + exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(DeviceConnectionCheckUrl response) {
                        LogUtil.i("Device Connection check url retrieved from Remote Config");
                        // TextUtils.isEmpty is true for both null and the empty string, so a URL
                        // of null or "" goes to the else branch, while any non-empty text, even
                        // whitespace only, counts as valid.
                        if (!TextUtils.isEmpty(response.getUrl())) {
                            listener.onSuccess(response);
                            } else {
                            LogUtil.e("Could not retrieve Device Connection check url from Remote Config and it is empty");
                            // The fetch itself worked, so there is no FCException to forward; a
                            // GENERIC TechnicalException is created so that the listener sees a
                            // failure instead of an unusable URL.
                            listener.onError(new TechnicalException(TechnicalErrorType.GENERIC));
                        }
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the dispenser color data under a fixed key straight into DispenserColorModel and
     * forwards it unchanged.
     */
    public static void getDispenserColor(final Listener<DispenserColorModel> listener) {
        FirebaseRemoteProvider<DispenserColorModel> firebaseRemoteProvider = new FirebaseRemoteProvider<DispenserColorModel>(
                "control_dispenser_color", DispenserColorModel.class,
                new Listener<DispenserColorModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error retrieving  Data from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(DispenserColorModel dispenserColorModel) {
                        LogUtil.i("Get Data successfully retrieved from Firebase Remote Config ");
                        listener.onSuccess(dispenserColorModel);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Pass-through fetch of the FAQ link block as a MultiLanguageModel; the language-specific link
     * is not picked out here.
     */
    public static void getFaqLink(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider =
                new FirebaseRemoteProvider<MultiLanguageModel>("my_coke_faq_link",
                        MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Could not retrieve FAQ Link from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("FAQ Link successfully retrieved from Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }


    /**
     * Fetches the feature settings directly as a Features object; the diamond operator infers the
     * provider's type argument from the declaration.
     */
    public static void getFeatures(final Listener<Features> listener) {
        FirebaseRemoteProvider<Features> firebaseRemoteProvider = new FirebaseRemoteProvider<>(
                "features", Features.class, new Listener<Features>() {
            @Override
            public void onError(@NonNull FCException exception) {
                LogUtil.e("Error retrieving features from Remote Config");
                LogUtil.e(exception);
                listener.onError(exception);
            }

            @Override
            public void onSuccess(Features features) {
                LogUtil.i("Get features successfully retrieved from Firebase Remote Config");
                listener.onSuccess(features);
            }
        });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * The radius is requested as Float.class, so the listener gets a boxed Float exactly as the
     * provider produced it; no range or unit check is applied here.
     */
    public static void getGeofenceRadius(final Listener<Float> listener) {
        FirebaseRemoteProvider<Float> firebaseRemoteProvider = new FirebaseRemoteProvider<Float>(
                "crew_freestyle_dispensers_radius", Float.class,
                new Listener<Float>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Could not retrieve geofence radius information from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(Float response) {
                        LogUtil.i("Geofence radius information successfully retrieved from Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * The key comes from the caller, so different base URLs can be fetched through this one
     * method; the value is treated as a plain String.
     */
    public static void getDispenserImageBaseUrl(final String key,
                                                final Listener<String> listener) {
        FirebaseRemoteProvider<String> firebaseRemoteProvider =
                new FirebaseRemoteProvider<String>(key, String.class,
                        new Listener<String>() {
                            @Override
                            public void onError(@NonNull FCException exception) {
                                LogUtil.e("Error getting  Dispenser Image Base Url from" +
                                        " Firebase Remote Config");
                                LogUtil.e(exception);
                                listener.onError(exception);
                            }

                            @Override
                            public void onSuccess(String response) {
                                // The success log includes the URL value itself, whereas most
                                // getters log only that retrieval worked.
                                LogUtil.i("Show Dispenser Image Base Url: " + response);
                                listener.onSuccess(response);
                            }
                        });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the in-app message banner configuration as InAppMessageConfig; this getter forwards
     * to the caller first and logs afterwards on both paths.
     */
    public static void getInAppMessageConfig(final Listener<InAppMessageConfig> listener) {
        FirebaseRemoteProvider firebaseRemoteProvider = new FirebaseRemoteProvider<InAppMessageConfig>(
                "in_app_message_banner_ml", InAppMessageConfig.class,
                new Listener<InAppMessageConfig>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        // The exception is logged, then forwarded, then its type name is logged,
                        // so that last log line runs only if the caller's onError returns
                        // normally.
                        LogUtil.e(exception);
                        listener.onError(exception);
                        LogUtil.i("InAppMessaging error " + exception.getTypeName());
                    }

                    @Override
                    public void onSuccess(InAppMessageConfig config) {
                        listener.onSuccess(config);
                        // String concatenation calls the config's toString, so what this line
                        // shows depends on how InAppMessageConfig formats itself.
                        LogUtil.i("InAppMessaging parsed successfully " + config);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Pass-through fetch of the menu options block; the whole MultiLanguageModel goes to the
     * caller.
     */
    public static void getMenuOptions(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "menu_options_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error retrieving Menu options from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Get Menu options successfully retrieved from Firebase " +
                                "Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the notification banner data straight into NotificationAlertData and forwards it
     * unchanged after logging.
     */
    public static void getNotificationBanner(final Listener<NotificationAlertData> listener) {
        FirebaseRemoteProvider<NotificationAlertData> firebaseRemoteProvider =
                new FirebaseRemoteProvider<NotificationAlertData>(
                        "notification_banner", NotificationAlertData.class,
                        new Listener<NotificationAlertData>() {
                            @Override
                            public void onError(@NonNull FCException exception) {
                                LogUtil.e("Error retrieving notification banner list from Remote Config");
                                LogUtil.e(exception);
                                listener.onError(exception);
                            }

                            @Override
                            public void onSuccess(NotificationAlertData response) {
                                LogUtil.i("Get  notification banner list successfully retrieved from" +
                                        " Firebase Remote Config");
                                listener.onSuccess(response);
                            }
                        });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Pass-through fetch of the push notification options block under a fixed key.
     */
    public static void getNotificationOptions(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider =
                new FirebaseRemoteProvider<MultiLanguageModel>("my_coke_push_notifications_ml_v2",
                        MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error retrieving Notification options from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Get Notification options successfully retrieved from Firebase Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Pass-through fetch of the notification subscription block; both outcomes are logged and
     * forwarded unchanged.
     */
    public static void getNotificationSubscriptions(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider =
                new FirebaseRemoteProvider<MultiLanguageModel>(
                        "my_coke_notification_subscriptions",
                        MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Could not retrieve Notification subscription from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Notification subscription successfully retrieved from Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the proposed order block as a MultiLanguageModel and passes it on without selecting
     * a language.
     */
    public static void getProposedOrder(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider =
                new FirebaseRemoteProvider<MultiLanguageModel>(
                        "my_coke_proposed_order",
                        MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error getting proposed order from Firebase Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Successfully retrieve proposed order list");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    // Reports 0 to the listener when the value cannot be retrieved.
    public static void getIntegerConfig(String key,
                                        final SuccessListener<Integer> listener) {
        // The caller's listener is a SuccessListener, so this wrapper never reports an error
        // onward; a failed fetch and a stored value of 0 reach it in the same way.
        FirebaseRemoteProvider<Integer> firebaseRemoteProvider = new FirebaseRemoteProvider<>(
                key, Integer.class, new Listener<Integer>() {
            @Override
            public void onError(@NonNull FCException exception) {
                LogUtil.e("Failed with: " + exception);
                // The failure is kept only in the log; for example, any FCException yields one
                // error line followed by onSuccess(0).
                listener.onSuccess(0);
            }

            @Override
            public void onSuccess(Integer value) {
                LogUtil.i("Success: " + value);
                // A retrieved value is forwarded as is, including a genuine 0.
                listener.onSuccess(value);
            }
        });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Pass-through fetch of the support screen block under a fixed key.
     */
    public static void getSupportScreen(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "my_coke_support_screen_ml_v2", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error getting support screen from Firebase Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel supportScreens) {
                        LogUtil.i("Get support screen successfully retrieved from Firebase " +
                                "Remote Config");
                        listener.onSuccess(supportScreens);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the training link block and forwards the whole MultiLanguageModel after logging.
     */
    public static void getTrainingLink(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider =
                new FirebaseRemoteProvider<MultiLanguageModel>("freestyle_training_link",
                        MultiLanguageModel.class, new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Could not retrieve Training link from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Training link successfully retrieved from remote config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Fetches the dispenser troubleshooting help block; the listener receives it unchanged.
     */
    public static void getDispenseHelp(final Listener<MultiLanguageModel> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "freestyle_dispense_help_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Could not retrieve Dispenser Troubleshooting content from Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel response) {
                        LogUtil.i("Dispenser Troubleshooting content successfully retrieved from Remote Config");
                        listener.onSuccess(response);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Same flow as the forced upgrade getter but for the minimum OS block: fetch a
     * MultiLanguageModel, then parse the current language's part into GeneralUpgradeSettings
     * before the caller hears anything.
     */
    public static void getMinOsUpgradeSettings(final Listener<GeneralUpgradeSettings> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "min_os_settings_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error in retrieving Min OS Upgrade settings from Firebase Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel settings) {
                        LogUtil.i("Min OS Upgrade settings successfully retrieved from " +
                                "Firebase Remote Config");
                        notifyGeneralUpgrade(settings, listener);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Requested as NoTranslationAlert[].class because a Class literal cannot carry a generic List
     * element type; an array class keeps its element type at runtime, and the result is turned
     * into a List on success.
     */
    public static void getNoTranslationAlerts(final Listener<List<NoTranslationAlert>> listener) {
        FirebaseRemoteProvider<NoTranslationAlert[]> firebaseRemoteProvider =
                new FirebaseRemoteProvider<NoTranslationAlert[]>("non_translated_alert_frequency",
                        NoTranslationAlert[].class, new Listener<NoTranslationAlert[]>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error getting  show alert settings from Firebase Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(NoTranslationAlert[] alerts) {
                        LogUtil.i("Show Alert returned");
                        // Arrays.asList returns a fixed-size view backed by the array, so the
                        // listener can read or set elements, but add or remove throws
                        // UnsupportedOperationException.
                        listener.onSuccess(Arrays.asList(alerts));
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Third upgrade variant, for the optional upgrade block; it shares the parse step, so a parse
     * failure reaches the caller as a PARSE error even after a good fetch.
     */
    public static void getOptionalUpgradeSettings(final Listener<GeneralUpgradeSettings> listener) {
        FirebaseRemoteProvider<MultiLanguageModel> firebaseRemoteProvider = new FirebaseRemoteProvider<MultiLanguageModel>(
                "optional_upgrade_ml", MultiLanguageModel.class,
                new Listener<MultiLanguageModel>() {
                    @Override
                    public void onError(@NonNull FCException exception) {
                        LogUtil.e("Error in retrieving Optional Upgrade settings from Firebase Remote Config");
                        LogUtil.e(exception);
                        listener.onError(exception);
                    }

                    @Override
                    public void onSuccess(MultiLanguageModel settings) {
                        LogUtil.i("Optional Upgrade settings successfully retrieved from " +
                                "Firebase Remote Config");
                        notifyGeneralUpgrade(settings, listener);
                    }
                });
        firebaseRemoteProvider.executeInNewThread();
    }

    /**
     * Shared entry point for the three upgrade getters; it only delegates to
     * parseGeneralUpgradeSettings, so both names lead to the same result.
     */
    public static void notifyGeneralUpgrade(MultiLanguageModel settings, Listener listener) {
        parseGeneralUpgradeSettings(settings, listener);
    }

    /**
     * Turns a MultiLanguageModel into GeneralUpgradeSettings for the current language and reports
     * the outcome, calling one of onSuccess or onError as long as no other exception escapes.
     */
    public static void parseGeneralUpgradeSettings(MultiLanguageModel settings,
                                                   Listener<GeneralUpgradeSettings> listener) {
        try {
            JsonObject content;
            // The language code is read at parse time, so the settings follow the language in
            // effect when the fetch completes, not when it was requested.
            String languageCode = LocationManager.getLanguageCode();
            // LocationManager selects the JSON block for that language from the model; how a
            // missing language is handled is decided there.
            content = LocationManager.getContentForLanguage(settings, languageCode);
            LogUtil.i("general Upgrade settings successfully retrieved from Firebase " +
                    "Remote Config " + content);
            // Gson maps the JSON fields onto GeneralUpgradeSettings; a null content gives a null
            // result, which is still passed to onSuccess.
            GeneralUpgradeSettings generalUpgradeSettings = new Gson().fromJson(content,
                    GeneralUpgradeSettings.class);
            // Success is reported only after deserialization finishes without a syntax error.
            listener.onSuccess(generalUpgradeSettings);
        } catch (JsonSyntaxException jse) {
            // Only JSON syntax problems are caught; any other runtime exception from the lookup or
            // from the listener propagates to whoever invoked the fetch callback.
            LogUtil.e("Error parsing content of general upgrade from firebase");
            // The caller sees only a PARSE TechnicalException; the JsonSyntaxException itself is
            // neither logged nor forwarded.
            listener.onError(new TechnicalException(TechnicalErrorType.PARSE));
        }
    }

}
