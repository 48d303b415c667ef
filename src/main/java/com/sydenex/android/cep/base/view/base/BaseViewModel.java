/*
 * Loads remote configuration and turns it into observable state for screens built on this view
 * model. Upgrade checks run as a chain of callbacks, OS first, then forced, then optional, each
 * step starting the next whether it succeeds or fails. The first check that matches sets
 * upgradePrompted and posts a two-element list, so at most one upgrade message comes from one view
 * model. The other loaders run independently: two post their results as LiveData and the rest push
 * values into application-wide singletons.
 */
package com.sydenex.android.cep.base.view.base;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydenex.android.cep.ApplicationEx;
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences;
import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.provider.GetConfigManager;
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.cep.base.provider.listeners.SuccessListener;
import com.sydenex.android.cep.freestyle.model.GeneralUpgradeSettings;
import com.sydenex.android.cep.myCoke.model.InAppMessageConfig;
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel;
import com.sydenex.android.cep.myCoke.model.NoTranslationAlert;
import com.sydenex.android.cep.myCoke.model.datamodels.ProposedOrderContent;
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view model that loads remote configuration for upgrade prompts and app content.
 */
public class BaseViewModel extends ViewModel
{

    /**
     * Each posted list holds a String tag ("OS", "FORCED" or "OPTIONAL") at index 0 and the
     * matching GeneralUpgradeSettings at index 1, so observers must read it by position and cast.
     */
    final MutableLiveData<List<Object>>    upgradeMessages       = new MutableLiveData<>();
    private final MutableLiveData<List<NoTranslationAlert>> noTranslationAlerts = new MutableLiveData<>();

    private final MutableLiveData<InAppMessageConfig> inAppMessageConfig = new MutableLiveData<>();
    /**
     * Shared by all three checks; once any of them posts, the checks after it are still fetched
     * but cannot post again.
     */
    private       boolean                             upgradePrompted;

    private void checkForcedUpgrade(GeneralUpgradeSettings settings){
        if (settings != null) {
            int minVersionCode = settings.getMinVersionCode();
            List<Object> list = new ArrayList<Object>();

            // The forced check posts when the remote minimum version code is above the fixed value
            // 405022, e.g. a minimum of 405100 posts ["FORCED", settings] unless an OS prompt
            // already set the flag.
            if (minVersionCode > 405022 && !upgradePrompted) {
                upgradePrompted = true;
                list.add("FORCED");
                list.add(settings);
                upgradeMessages.postValue(list);
            }

        }

        // Runs even when settings is null or a forced prompt was posted, so the optional step
        // always follows.
        loadOptionalUpgradeSettings();
    }

    private void loadInAppMessageConfig() {
        GetConfigManager.getInAppMessageConfig(new Listener<InAppMessageConfig>() {
            @Override
            public void onError(@NonNull FCException e) {
                LogUtil.d("InAppMessageConfig Parsed error");
            }

            @Override
            public void onSuccess(InAppMessageConfig newInAppMessageConfig) {
                LogUtil.d("InAppMessageConfig Parsed successfully result");
                // postValue is used because the callback thread is not chosen here; LiveData
                // delivers the value on the main thread.
                inAppMessageConfig.postValue(newInAppMessageConfig);
            }
        });
    }

    public LiveData<InAppMessageConfig> getInAppMessageConfig() {
        return inAppMessageConfig;
    }

    public LiveData<List<NoTranslationAlert>> getNoTranslationAlerts() {
        return noTranslationAlerts;
    }

    public void loadProposedOrder() {

        GetConfigManager.getProposedOrder(new Listener<MultiLanguageModel>() {
            @Override
            public void onSuccess(MultiLanguageModel result) {
                // Selects the JSON block for the language LocationManager reports as supported
                // from the multi-language payload.
                JsonObject content = LocationManager.getContentForLanguage(result, LocationManager.getSupportedLanguage());
                try {
                        ProposedOrderContent proposedOrderContent = new Gson().fromJson(content, ProposedOrderContent.class);
                        // A null parse result is logged and leaves the feature config and
                        // analytics label unchanged.
                        if (proposedOrderContent != null) {
                            ApplicationEx.getInstance().setFeatureConfig(proposedOrderContent.getItems());
                            FullStoryManager.getSharedInstance().setProposedOrderAnalytics(proposedOrderContent.getItems().getAnalytics_label());
                        } else {
                            LogUtil.e("Proposed Order Tag: Proposed order data is null or empty");
                        }
                } catch (JsonSyntaxException e) {
                    LogUtil.e("Proposed Order Tag: Error parsing content of support screen from firebase " + e);
                }
            }

            @Override
            public void onError(@NonNull FCException e) {
                LogUtil.e("Proposed Order Tag: Error fetching proposed order from firebase");
            }
        });
    }

    public void loadSimulateApiTimeLimit(){
        // SuccessListener has no error callback, so if this fetch fails the session timeout keeps
        // whatever value it already had.
        GetConfigManager.getIntegerConfig("my_coke_simulate_api_time_limit", new SuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                ApplicationEx.getInstance().setSessionTimeoutSeconds(result);
            }
        });
    }

    private void checkOsUpgrade(GeneralUpgradeSettings settings){
        if (settings != null) {
            int minVersionCode = settings.getMinVersionCode();
            List<Object> list = new ArrayList<Object>();

            // Compares the remote minimum against the device API level, e.g. a minimum of 30 on an
            // API 29 device posts ["OS", settings].
            if (minVersionCode > Build.VERSION.SDK_INT && !upgradePrompted) {
                upgradePrompted = true;
                list.add("OS");
                list.add(settings);
                upgradeMessages.postValue(list);
            }
        }

        // The forced step starts here whether or not the OS prompt was posted.
        loadForcedUpgradeSettings();
    }

    private void checkOptionalUpgrade(GeneralUpgradeSettings settings){
        if (settings != null) {
            int minVersionCode = settings.getMinVersionCode();
            List<Object> list = new ArrayList<Object>();

            // Besides the 405022 threshold, an optional prompt is skipped for a version code that
            // AppPreferences reports as already shown, so the same optional upgrade is not offered
            // twice.
            if (minVersionCode > 405022
                    && !AppPreferences.getInstance().isUpgradeScreenShown(minVersionCode) && !upgradePrompted) {
                upgradePrompted = true;
                list.add("OPTIONAL");
                list.add(settings);
                upgradeMessages.postValue(list);
            }
        }

    }

    /**
     * Gets upgrade messages.
     */
    public LiveData<List<Object>> getUpgradeMessages(){
        return upgradeMessages;
    }

    /**
     * Only the upgrade loader is sequenced; the other four requests start straight away and their
     * callbacks may arrive in any order.
     */
    protected void loadConfig(){
        loadOsUpgradeSettings();
        loadNoTranslationAlerts();
        loadProposedOrder();
        loadSimulateApiTimeLimit();
        loadInAppMessageConfig();
    }

    private void loadOsUpgradeSettings(){
        GetConfigManager.getMinOsUpgradeSettings(
                new Listener<GeneralUpgradeSettings>() {
                    @Override
                    public void onSuccess(GeneralUpgradeSettings settings) {
                        checkOsUpgrade(settings);
                    }

                    @Override
                    public void onError(@NonNull FCException e) {
                        // A failed OS fetch skips only the OS check; the chain goes on to the
                        // forced check.
                        loadForcedUpgradeSettings();
                    }
                });
    }

    private void loadNoTranslationAlerts() {
        GetConfigManager.getNoTranslationAlerts(
            new Listener<List<NoTranslationAlert>>() {
                @Override
                public void onSuccess(List<NoTranslationAlert> result) {
                    // Posts the list as received, including null or an empty list.
                    noTranslationAlerts.postValue(result);
                }

                @Override
                public void onError(@NonNull FCException e) {
                }
            });
    }

    private void loadOptionalUpgradeSettings(){
        GetConfigManager.getOptionalUpgradeSettings(
                new Listener<GeneralUpgradeSettings>() {
                    @Override
                    public void onSuccess(GeneralUpgradeSettings settings) {
                        checkOptionalUpgrade(settings);
                    }

                    @Override
                    public void onError(@NonNull FCException e) {

                    }
                });
    }

    private void loadForcedUpgradeSettings(){
        GetConfigManager.getForcedUpgradeSettings(
                new Listener<GeneralUpgradeSettings>() {
                    @Override
                    public void onSuccess(GeneralUpgradeSettings settings) {
                        checkForcedUpgrade(settings);
                    }

                    @Override
                    public void onError(@NonNull FCException e) {
                        // A failed forced fetch moves on to the optional check, so the chain
                        // always reaches its last step.
                        loadOptionalUpgradeSettings();
                    }
                });
    }
}
