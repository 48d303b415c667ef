/*
 * Decides whether a remotely configured in-app message may be shown, shows it as a dialog fragment
 * and records the user's answer. showMessage checks its gates in order: the one-at-a-time flag,
 * the message id against the last id saved in AppPreferences, the Android flag, region, OS version
 * and app version. It then picks content for the device language and hands it to displayDialog.
 * Both dialog handlers clear the shared isMessageShowing flag and save the id, so that message is
 * not shown again; the action handler then routes the content's handler string through
 * handleAction.
 */
package com.sydenex.android.cep.base.infrastructure.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.ComposeInAppMessageFragment
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.InAppMessageConfig
import com.sydenex.android.cep.myCoke.model.InAppMessageContent
import com.sydenex.android.loggingsdk.util.LogUtil

import java.util.Locale

object InAppMessageManager {

    /**
     * The only action reported back to the caller; handleAction calls it just for the "logout"
     * handler.
     */
    interface InAppMessageActionCallback {
        fun onLogout()
    }

    /**
     * Set by displayDialog and cleared by the action and close handlers; it lives in this
     * singleton, so it spans screens.
     */
    private var isMessageShowing = false
    /**
     * Copied from every non-null config at the start of showMessage, even one that a later gate
     * rejects, and read only when a new dialog is built.
     */
    private var closeButtonEnabled: Boolean? = false

    /**
     * Returns silently at the first failed gate, logging most steps along the way.
     */
    fun showMessage(
        context: Context?,
        config: InAppMessageConfig?,
        callback: InAppMessageActionCallback?
    ) {
        if (config == null || context == null) return
        closeButtonEnabled = config.isCloseButtonEnabled
        // Only one dialog at a time; the flag is cleared only by the action or close handlers. A
        // dialog restored with its recreated screen goes on, to be given handlers again.
        if (isMessageShowing && restoredDialog(context) == null) return
        val messageId = config.id
        LogUtil.i("InAppMessage ID - $messageId")
        // An id is required because it is what gets saved to stop repeats.
        if (messageId.isNullOrEmpty()) return
        val lastMessageId = AppPreferences.getInstance().lastInAppMsgId
        LogUtil.i("InAppMessage Last shown ID - $lastMessageId")
        // Example: config id "A" with saved id "A" means the user already acted on or closed it,
        // so nothing is shown.
        if (messageId == lastMessageId) {
            LogUtil.i("InAppMessage Config ID is equals to last shown ID")
            return
        }
        val isAndroidEnabled = config.isAndroidEnabled
        // Only an explicit false blocks; a missing flag counts as enabled.
        if (isAndroidEnabled != null && !isAndroidEnabled) {
            LogUtil.i("InAppMessage androidOS - " + config.isAndroidEnabled)
            return
        }
        LogUtil.i("InAppMessage region - " + config.region)
        if (!isRegionValid(context, config.region)) return
        LogUtil.i("InAppMessage androidVersion - " + config.androidVersion)
        val currentVersion = Build.VERSION.RELEASE
        LogUtil.i("currentVersion - $currentVersion")
        // Example: config "<12" with OS release "11" gives compareVersions -1, so the gate passes.
        if (!isVersionCriteriaMet(config.androidVersion, currentVersion)) return
        LogUtil.i("InAppMessage androidAppVersion - " + config.androidAppVersion)
        // A null versionName becomes "", which compareVersions reads as version 0.
        val currentAppVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        LogUtil.i("currentAppVersion - $currentAppVersion")
        if (!isVersionCriteriaMet(config.androidAppVersion, currentAppVersion)) return
        LogUtil.i("InAppMessage content - " + config.content)
        val content = selectLocalizedContent(config.content) ?: return
        // Other contexts pass every gate but show nothing and leave the flag unchanged.
        if (context is BaseActivity) {
            displayDialog(context, messageId, content, callback)
        }
    }

    /**
     * Tries the default locale's language code, such as "fr", then "en"; returns null when neither
     * key is present or the map is null.
     */
    fun selectLocalizedContent(contentMap: Map<String, InAppMessageContent>?): InAppMessageContent? {
        if (contentMap == null) return null
        var localizedContent = contentMap[Locale.getDefault().language]
        if (localizedContent == null) localizedContent = contentMap["en"]
        return localizedContent
    }

    fun displayDialog(
        activity: BaseActivity,
        messageId: String,
        content: InAppMessageContent,
        callback: InAppMessageActionCallback?
    ) {
        // Set before the dialog is built, so a second showMessage during display returns at the
        // flag check.
        isMessageShowing = true
        val title = content.title ?: ""
        val summary = content.summary ?: ""
        val actionText = content.buttonText ?: "OK"

        // A restored dialog keeps its own texts, so title, summary and actionText only matter for
        // a new one.
        val dialog = restoredDialog(activity)
            ?: ComposeInAppMessageFragment.newInstance(title, summary, actionText,closeButtonEnabled)
        // Handlers capture this messageId and activity; a restored dialog gets them here because
        // restoredDialog only returns one that has none.
        dialog.setListeners(
            onAction = { onActionButtonClicked(messageId, content, activity, callback) },
            onDismiss = { onCloseClicked(messageId) }
        )

        // A restored dialog is already added; showing it again would add a second fragment under
        // the same tag.
        if (!dialog.isAdded) dialog.show(activity.supportFragmentManager, "ComposeInAppMessageDialog")
    }

    /**
     * The message dialog the system restored in this screen after a rotation or process death:
     * it keeps its texts but not its handlers. Null when there is none.
     */
    private fun restoredDialog(context: Context): ComposeInAppMessageFragment? =
        ((context as? BaseActivity)?.supportFragmentManager?.findFragmentByTag("ComposeInAppMessageDialog")
            as? ComposeInAppMessageFragment)?.takeIf { !it.hasListeners() }


    /**
     * Saves the id before running the action, so the message stays suppressed even if the action
     * fails; a null dismissHandler becomes "", which only logs.
     */
    fun onActionButtonClicked(
        messageId: String,
        content: InAppMessageContent,
        activity: BaseActivity,
        callback: InAppMessageActionCallback?
    ) {
        isMessageShowing = false
        LogUtil.i("InAppMessage user clicked on Action Button and ID saved $messageId")
        AppPreferences.getInstance().lastInAppMsgId = messageId
        val handler = content.dismissHandler ?: ""
        handleAction(activity, handler, callback)
    }

    /**
     * Closing suppresses the message from then on, just as the action button does.
     */
    fun onCloseClicked(messageId: String) {
        isMessageShowing = false
        AppPreferences.getInstance().lastInAppMsgId = messageId
        LogUtil.i("InAppMessage user clicked Close (X)")
    }

    fun handleAction(
        activity: BaseActivity,
        handler: String,
        callback: InAppMessageActionCallback?
    ) {
        when {
            handler.equals("logout", ignoreCase = true) -> {
                LogUtil.i("InAppMessage action Logout")
                callback?.onLogout()
            }

            handler.startsWith("http", ignoreCase = true) -> {
                try {
                    LogUtil.i("InAppMessage action Update")
                    // A failure such as no app to open the link is caught and logged, and the
                    // dialog's state is already cleared.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(handler)))
                } catch (e: Exception) {
                    LogUtil.i("InAppMessage dialog exception " + e.message)
                    e.printStackTrace()
                }
            }

            else -> {
                LogUtil.i("InAppMessage action Dismiss (Handler is empty or unknown: '$handler')")
            }
        }
    }

    /**
     * An empty region matches every device; otherwise the region must be US or CA and equal the
     * device locale's country. Example: "ca" on an en_CA device gives true, but on en_US it gives
     * false.
     */
    fun isRegionValid(context: Context, configRegion: String?): Boolean {
        if (configRegion.isNullOrEmpty()) {
            LogUtil.i("InAppMessage isRegionValid: true (configRegion is empty)")
            return true
        }
        val normalizedConfigRegion = configRegion.uppercase(Locale.US)
        // Only US and CA are supported regions
        if (normalizedConfigRegion != "US" && normalizedConfigRegion != "CA") {
            LogUtil.i("InAppMessage isRegionValid: false (configRegion is $normalizedConfigRegion)")
            return false
        }
        val deviceCountry = context.resources.configuration.locale.country
        LogUtil.i("InAppMessage isRegionValid: true (configRegion is $normalizedConfigRegion)")
        LogUtil.i("InAppMessage device region is $deviceCountry")
        return normalizedConfigRegion.equals(deviceCountry, ignoreCase = true)
    }

    fun isVersionCriteriaMet(configVersion: String?, currentVersion: String): Boolean {
        if (configVersion.isNullOrEmpty()) {
            LogUtil.i("InAppMessage isVersionCriteriaMet: true (configVersion is empty)")
            return true
        }
        // A "<" in the config means the current version must be lower; otherwise it must be at least the config version
        val isLessThanCriteria = configVersion.contains("<")
        // Every "<" is removed, wherever it stands, before the comparison.
        val cleanConfig = configVersion.replace("<", "").trim()
        val compareResult = compareVersions(currentVersion, cleanConfig)
        // Example: config "5.2" with current "5.10" compares 10 against 2, giving 1, so an
        // at-least rule passes.
        val result = if (isLessThanCriteria) compareResult < 0 else compareResult >= 0
        LogUtil.i("InAppMessage isVersionCriteriaMet: $result (config: $configVersion vs current: $currentVersion)")
        return result
    }

    /**
     * Returns -1, 0 or 1, comparing part by part as integers; a missing part counts as 0, so "1.0"
     * equals "1", and "1.2.3" is below "1.10".
     */
    fun compareVersions(v1: String, v2: String): Int {
        val parts1 = v1.split(".").toTypedArray()
        val parts2 = v2.split(".").toTypedArray()
        val maxLength = java.lang.Math.max(parts1.size, parts2.size)
        for (i in 0 until maxLength) {
            val part1 = if (i < parts1.size) parseVersionPart(parts1[i]) else 0
            val part2 = if (i < parts2.size) parseVersionPart(parts2[i]) else 0
            if (part1 < part2) return -1
            if (part1 > part2) return 1
        }
        return 0
    }

    /**
     * Strips non-digits, so "3-beta" gives 3; a part with no digits or one too big for an Int
     * throws NumberFormatException and counts as 0.
     */
    fun parseVersionPart(part: String): Int {
        return try {
            part.replace("\\D".toRegex(), "").let {
                Integer.parseInt(it)
            }
        } catch (e: NumberFormatException) {
            0
        }
    }
}
