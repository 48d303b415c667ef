/*
 * Persists app settings and session data as key-value pairs in a secured shared-preference store,
 * reached through one eagerly created singleton. init must run with a Context before the other
 * accessors, because each one dereferences prefManager and only getSyncAlertCounter checks it for
 * null. Scalars are stored under fixed string keys, some with a level, outlet or cache name
 * appended. Objects such as the logged user, tokens and addresses are written as Gson JSON and
 * read back as null when absent or malformed. Dates are stored as text in the yyyy-MM-dd format
 * from Constants, and two setters also pass ids to a shared manager instance.
 */
package com.sydenex.android.cep.base.infrastructure.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager;
import com.sydenex.android.cep.myCoke.model.OAuthToken;
import com.sydenex.android.cep.myCoke.model.OutletIds;
import com.sydenex.android.cep.myCoke.model.User;
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken;
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser;
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager;
import com.sydenex.android.cep.thirsty.model.SmallPartData;
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppPreferences {
    /**
     * Created when the class loads and returned by getInstance; its prefManager stays null until
     * init is called.
     */
    public static final AppPreferences instance = new AppPreferences();
    public SecuredSharedPrefManager prefManager;
    public boolean enabled = false;

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Sets the sync time of each listed cache key to zero, under "APP_SYNC-" plus the key, and
     * then empties the list. For example, "orders,,menu" resets APP_SYNC-orders and APP_SYNC-menu
     * and skips the empty middle entry. If anything throws, the list is still reset; sync times
     * already zeroed stay zeroed and the remaining ones are left as they were.
     */
    public void clearAmlCache() {
        try {
            List<String> cacheKeys = getAmlCacheKeys();

            for (String key : cacheKeys) {
                if (!key.isEmpty()) {
                    setAppSyncTime(key, 0L);
                }
            }

            // Reset cache key list
            prefManager.putString("AML_CACHE_KEY", "");
        } catch (Exception e) {
            // Fallback: just reset cache key list
            prefManager.putString("AML_CACHE_KEY", "");
        }
    }

    /**
     * Gets the list of AML cache keys stored as a comma-separated string
     * @return List of cache keys
     */
    public final List<String> getAmlCacheKeys() {
        String amlCacheKey = prefManager.getString("AML_CACHE_KEY", "");
        List<String> cacheKeys = new ArrayList<>();

        // "a,b" gives [a, b], "a" gives [a] and "" gives an empty list; split drops trailing empty
        // entries, so "a,b," also gives [a, b]. When there is a comma the result is a fixed-size
        // view of the split array, and otherwise a growable ArrayList, so callers should not add
        // to it.
        if (!amlCacheKey.isEmpty()) {
            if (amlCacheKey.contains(",")) {
                cacheKeys = Arrays.asList(amlCacheKey.split(","));
            } else {
                cacheKeys.add(amlCacheKey);
            }
        }

        return cacheKeys;
    }


    /**
     * Must be called before any other accessor; each call replaces prefManager with a new manager
     * for the given Context.
     */
    public void init(Context context) {
        prefManager = new SecuredSharedPrefManager(context);
    }

    public int getRateMyAppDisplayTimes(int levelId) {
        return prefManager.getInt("RATE_MY_APP_DISPLAY_TIMES" + levelId, 0);
    }

    /**
     * The count is kept per level under "RATE_MY_APP_DISPLAY_TIMES" plus the id, so level 2 uses
     * RATE_MY_APP_DISPLAY_TIMES2. The read and the write are separate steps, so two concurrent
     * calls can record only one increment.
     */
    public void incrementRateMyAppDisplayTimes(int levelId) {
        int displayTimes = getRateMyAppDisplayTimes(levelId);

        prefManager.putInt("RATE_MY_APP_DISPLAY_TIMES" + levelId, displayTimes + 1);
    }

    public long getRateMyAppLastDisplayTimestamp() {
        return prefManager.getLong("RATE_MY_APP_LAST_DISPLAY_TIMESTAMP", 0L);
    }

    public void setRateMyAppLastDisplayTimestamp(long ts) {
        prefManager.putLong("RATE_MY_APP_LAST_DISPLAY_TIMESTAMP", ts);
    }

    public int getSyncAlertCounter() {
        // The only accessor that checks for null, so it returns 0 before init instead of throwing.
        return prefManager != null ? prefManager.getInt("SYNC_ALERT_COUNTER", 0) : 0;
    }

    public void updateSyncAlertCounter(boolean reset) {
        // A reset stores 0; otherwise the stored value, or 0 when unset, goes up by one, so 3
        // becomes 4.
        int counter = reset ? 0 : prefManager.getInt("SYNC_ALERT_COUNTER", 0) + 1;

        prefManager.putInt("SYNC_ALERT_COUNTER", counter);
    }

    public void setShoppingCartSelectedSortOption(int option) {
        prefManager.putInt("SHOPPING_CART_SELECTED_SORT_OPTION", option);
    }

    public int getShoppingCartSelectedSortOption(int defaultSortOption) {
        return prefManager.getInt("SHOPPING_CART_SELECTED_SORT_OPTION", defaultSortOption);
    }

    public void setDispenserDetailSortOption(int option) {
        prefManager.putInt("dispenserDetailSortOption", option);
    }

    public int getDispenserDetailSortOption() {
        // Returns 3 when no option has been stored.
        return prefManager.getInt("dispenserDetailSortOption", 3);
    }

    public void setLaunchCount(int launchCount) {
        prefManager.putInt("LAUNCH_COUNT", launchCount);
    }

    public int getLaunchCount() {
        // Returns 1, not 0, when no count has been stored.
        return prefManager.getInt("LAUNCH_COUNT", 1);
    }

    public void setNotificationOptionIn(String notificationOptionIn) {
        prefManager.putString("NOTIFICATION_OPTION_IN", notificationOptionIn);
    }

    public String getNotificationOptionIn() {
        return prefManager.getString("NOTIFICATION_OPTION_IN", "UNKNOWN");
    }

    public void setUpgradeScreenShownVersion(int appVersion) {
        prefManager.putInt("UPGRADE_SCREEN_SHOWN_VERSION", appVersion);
    }

    /**
     * True only when the saved version equals the argument exactly; an unset value reads as 0.
     */
    public boolean isUpgradeScreenShown(int appVersion) {
        int savedVersion = prefManager.getInt("UPGRADE_SCREEN_SHOWN_VERSION", 0);
        return (savedVersion == appVersion);
    }

    //Last in-app msg id tracking
    public void setLastInAppMsgId(String id) {
        prefManager.putString("key_last_in_app_msg_id", id);
    }

    public String getLastInAppMsgId() {
        return prefManager.getString("key_last_in_app_msg_id", "");
    }

    public int getSelectedSortOption() {
        int option = prefManager.getInt("SELECTED_SORT_OPTION", 0);
        // Option 2 needs a logged-in user; fall back to the default otherwise
        if (option == 2 && getLoggedUser() == null)
            return 0;
        else return option;
    }

    public void setSelectedSortOption(int option) {
        prefManager.putInt("SELECTED_SORT_OPTION", option);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void saveCurrentDeviceLanguage() {
        prefManager.putString("CURRENT_DEVICE_LANGUAGE", LocationManager.getLanguageTag());
    }

    public long getAnalyticsPairButtonTap() {
        return prefManager.getLong("ANALYTICS_PAIR_BUTTON_TAP", 0L);
    }

    public void setAnalyticsPairButtonTap(long timeStamp) {
        prefManager.putLong("ANALYTICS_PAIR_BUTTON_TAP", timeStamp);
    }

    public Date getStoredDeliveryDate() {
        String strDate = prefManager.getString("STORED_DELIVERY_DATE", "");

        // An empty or unparsable stored string throws ParseException, which is caught here, so
        // null means there is no usable stored date.
        Date deliveryDate = null;
        try {
            deliveryDate = Constants.getIsoDateFormat().parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deliveryDate;
    }

    public Long getSimulateOrderResponseTime() {
        return prefManager.getLong("SIMULATE_ORDER_RESPONSE_TIME", 0L);
    }

    public String getSimulateOrderResponse() {
        return prefManager.getString("SIMULATE_ORDER_RESPONSE", "");
    }

    /**
     * A null response is stored as an empty string. The timestamp is the current time only for a
     * non-empty response, otherwise 0. The delivery date is saved as yyyy-MM-dd, or cleared when
     * it is null or formatting fails. The method returns true in every case.
     */
    public boolean saveSimulateOrderResponse(String response, Date deliveryDate) {
        prefManager.putString("SIMULATE_ORDER_RESPONSE", response != null ? response : "");

        long responseStoredDate = 0;
        if (response != null && response.length() > 0) {
            responseStoredDate = System.currentTimeMillis();
        }

        prefManager.putLong("SIMULATE_ORDER_RESPONSE_TIME", responseStoredDate);

        try {
            if (deliveryDate != null) {
                String strDate = Constants.getIsoDateFormat().format(deliveryDate);
                prefManager.putString("STORED_DELIVERY_DATE", strDate);
            } else {
                prefManager.putString("STORED_DELIVERY_DATE", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            prefManager.putString("STORED_DELIVERY_DATE", "");
        }

        return true;
    }

    public void setBottlerOutletSelected(boolean isBottlerOutletSelected) {
        prefManager.putBoolean("IS_BOTTLER_OUTLET_SELECTED", isBottlerOutletSelected);
    }

    public boolean isBottlerOutletSelected() {
        return prefManager.getBoolean("IS_BOTTLER_OUTLET_SELECTED", false);
    }

    public void setGuestTicketUserInfo(@Nullable OtherUser userInfo) {
        // Gson writes a null argument as the text null, and the getter reads that back as null.
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        prefManager.putString("GUEST_TICKET_USER_INFO", json);
    }

    @Nullable
    public OtherUser getGuestTicketUserInfo() {
        String userInfo = prefManager.getString("GUEST_TICKET_USER_INFO", "");
        Gson gson = new Gson();

        // Gson returns null for an empty stored string, so an unset key and malformed JSON (caught
        // JsonSyntaxException) both come back as null; the other JSON getters here follow the same
        // pattern.
        try {
            return gson.fromJson(userInfo, OtherUser.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setCurrentAddress(@Nullable OutletIds currentAddress) {
        Gson gson = new Gson();
        String json = gson.toJson(currentAddress);
        prefManager.putString("CURRENT_ADDRESS", json);

        // The outlet's external id is passed on only for a non-null address, after the JSON has
        // been saved.
        if (currentAddress != null) FullStoryManager.getSharedInstance().setOutletId(currentAddress.getExternal());
    }

    @Nullable
    public OutletIds getCurrentAddress() {
        String currentAddress = prefManager.getString("CURRENT_ADDRESS", "");
        Gson gson = new Gson();

        try {
            return gson.fromJson(currentAddress, OutletIds.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setCurrentThirstyOutletId(@Nullable String currentThirstyAddress) {
        prefManager.putString("CURRENT_THIRSTY_OUTLET_ID", currentThirstyAddress);
    }

    @Nullable
    public String getCurrentThirstyOutletId() {
        // The default is "", so an unset key reads as an empty string rather than null.
        return prefManager.getString("CURRENT_THIRSTY_OUTLET_ID", "");
    }

    public void setCurrentFreestyleOutletId(@Nullable String currentFreestyleAddress) {
        prefManager.putString("CURRENT_FREESTYLE_OUTLET_ID", currentFreestyleAddress);
    }

    @Nullable
    public String getCurrentFreestyleOutletId() {
        return prefManager.getString("CURRENT_FREESTYLE_OUTLET_ID", "");
    }

    public void setV2ApiIntegration(boolean v2ApiIntegrationEnabled) {
        prefManager.putBoolean("V2_API_INTEGRATION", v2ApiIntegrationEnabled);
    }

    public void setAddressRetrieveDate(Long dateInMillis) {
        prefManager.putLong("ADDRESS_RETRIEVE_DATE", dateInMillis);
    }

    public void setFreestyleNotificationRequested(Boolean isRequested) {
        prefManager.putBoolean("FREESTYLE_NOTIFICATION_REQUESTED", isRequested);
    }

    public Boolean getFreestyleNotificationRequested() {
        return prefManager.getBoolean("FREESTYLE_NOTIFICATION_REQUESTED", false);
    }

    public void setHideFreestyleNotificationOffAlert(Boolean isHide) {
        prefManager.putBoolean("HIDE_FREESTYLE_NOTIFICATION_OFF_ALERT", isHide);
    }

    public Boolean getHideFreestyleNotificationOffAlert() {
        return prefManager.getBoolean("HIDE_FREESTYLE_NOTIFICATION_OFF_ALERT", false);
    }

    public void setHideRemindMeLaterOffAlert(Boolean isClose) {
        // Stores today's date as yyyy-MM-dd only when isClose is false; true stores an empty
        // string. A null isClose throws on unboxing.
        Calendar todayCal = Calendar.getInstance();
        Date today = new Date();
        todayCal.setTime(today);

        SimpleDateFormat dateFormat = Constants.getIsoDateFormat();
        String closedAlertDate = dateFormat.format(todayCal.getTime());
        String dateInString = "";
        if (!isClose) dateInString = closedAlertDate;
        prefManager.putString("HIDE_REMIND_ME_LATER_OFF_ALERT", dateInString);
    }

    public String getHideRemindMeLaterOffAlert() {
        return prefManager.getString("HIDE_REMIND_ME_LATER_OFF_ALERT", "");
    }

    public void setSkipWelcomeScreen(boolean skipWelcomeScreen) {
        prefManager.putBoolean("skip_welcome_screen", skipWelcomeScreen);
    }

    public Boolean getSkipWelcomeScreen() {
        return prefManager.getBoolean("skip_welcome_screen", false);
    }

    public Boolean isWelcomeScreenShown() {
        return prefManager.getBoolean("welcome_screen_shown", false);
    }

    public void setWelcomeScreenShown(boolean welcomeScreenShown) {
        prefManager.putBoolean("welcome_screen_shown", welcomeScreenShown);
    }

    public void setAppSyncTime(String name, Long val) {
        // Sync times are keyed "APP_SYNC-" plus the name; these are the same keys clearAmlCache
        // sets to zero.
        prefManager.putLong("APP_SYNC-" + name, val);
    }

    public boolean isSentOutletsIdDispenserSrNo() {
        return prefManager.getBoolean("SENT_OUTLETS_ID_DISPENSER_SR_NO", false);
    }

    public void setSentOutletsIdDispenserSrNo(boolean isSent) {
        prefManager.putBoolean("SENT_OUTLETS_ID_DISPENSER_SR_NO", isSent);
    }

    public void setProposedOrder(boolean isProposedOrder) {
        prefManager.putBoolean("IS_PROPOSED_ORDER", isProposedOrder);
    }

    public Boolean isProposedOrder() {
        return prefManager.getBoolean("IS_PROPOSED_ORDER", false);
    }

    public void setUserTypeValue(String userTypeValue) {
        prefManager.putString("USER_TYPE_VALUE", userTypeValue);
    }

    @NonNull
    public Boolean isWifiOnly() {
        return prefManager.getBoolean("WIFI_ONLY", false);
    }

    /**
     * True when the user chose not to see in-app notification banners; false until that is stored.
     */
    public boolean isInAppNotificationHidden() {
        return prefManager.getBoolean("IN_APP_NOTIFICATION_HIDDEN", false);
    }

    public boolean isEnableLogs() {
        // Logging is treated as on until a value is stored.
        return prefManager.getBoolean("ENABLE_LOGS", true);
    }

    public String getUsername() {
        return prefManager.getString("USERNAME", "");
    }

    public void setUsername(String username) {
        prefManager.putString("USERNAME", username);
    }

    public @Nullable
    SmallPartData getSmallPartData() {
        String smallPartData = prefManager.getString("SMALL_PART_DATA", "");
        Gson gson = new Gson();

        try {
            return gson.fromJson(smallPartData, SmallPartData.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setSmallPartData(@Nullable SmallPartData smallPartData) {
        Gson gson = new Gson();
        String json = gson.toJson(smallPartData);
        prefManager.putString("SMALL_PART_DATA", json);
    }

    public @Nullable
    String getSessionId() {
        return prefManager.getString("SESSION_ID");
    }

    public void setSessionId(@NonNull String sessionId) {
        prefManager.putString("SESSION_ID", sessionId);
    }

    public @Nullable
    String getDeviceId() {
        return prefManager.getString("DEVICE_ID");
    }

    public void setDeviceId(@NonNull String deviceId) {
        prefManager.putString("DEVICE_ID", deviceId);
    }

    public @Nullable
    OAuthToken getOauthToken() {
        String tokenStr = prefManager.getString("OAUTH_TOKEN", "");
        Gson gson = new Gson();

        try {
            return gson.fromJson(tokenStr, OAuthToken.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setOauthToken(OAuthToken oauthToken) {
        Gson gson = new Gson();
        String jsonTokenObj = gson.toJson(oauthToken);
        prefManager.putString("OAUTH_TOKEN", jsonTokenObj);
    }

    public @Nullable JWTToken getOauthJwtToken() {
        String tokenStr = prefManager.getString("OAUTH_JWT_TOKEN", "");
        Gson gson = new Gson();

        try {
            return gson.fromJson(tokenStr, JWTToken.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setOauthJwtToken(JWTToken oauthJwtToken) {
        Gson gson = new Gson();
        String jsonTokenObj = gson.toJson(oauthJwtToken);
        prefManager.putString("OAUTH_JWT_TOKEN", jsonTokenObj);
    }

    @Nullable
    public User getLoggedUser() {
        String userInfo = prefManager.getString("LOGGED_USER_INFO", "");
        Gson gson = new Gson();

        try {
            return gson.fromJson(userInfo, User.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void saveLoggedUser(@Nullable User user) {
        // The user is identified to the shared manager before being saved, even when null. A null
        // user is saved as the text null, which getLoggedUser reads back as null.
        FullStoryManager.getSharedInstance().identifyUser(user);
        Gson gson = new Gson();
        String json = gson.toJson(user);
        prefManager.putString("LOGGED_USER_INFO", json);
    }

    public String getOutletAcnNo() {
        return prefManager.getString("OUTLET_ACN_NO", "");
    }

    public void setOutletAcnNo(String outletAcnNo) {
        prefManager.putString("OUTLET_ACN_NO", outletAcnNo);
    }

    public void setOutletPayment(@NonNull String outletId, @NonNull String outletPayment) {
        // One value is kept per outlet under "OUTLET_PAYMENT-" plus the id; getOutletPayment
        // returns "" for an outlet with nothing stored.
        prefManager.putString("OUTLET_PAYMENT-" + outletId, outletPayment);
    }

    public String getOutletPayment(String outletId) {
        return prefManager.getString("OUTLET_PAYMENT-" + outletId, "");
    }

    public boolean isTncAcceptanceAccepted() {
        return prefManager.getBoolean("tncAcceptanceAccepted", false);
    }

    public void setTncAcceptanceAccepted(boolean tncAcceptanceAccepted) {
        prefManager.putBoolean("tncAcceptanceAccepted", tncAcceptanceAccepted);
    }

    public void setBarcodeScanEmulatorFake(boolean enabled) {
        prefManager.putBoolean("BARCODE_SCAN_EMULATOR_FAKE", enabled);
    }

    public boolean isBarcodeScanEmulatorFake() {
        return prefManager.getBoolean("BARCODE_SCAN_EMULATOR_FAKE", false);
    }

    public boolean isMockMode() {
        return prefManager.getBoolean("MOCK_MODE", false);
    }
}
