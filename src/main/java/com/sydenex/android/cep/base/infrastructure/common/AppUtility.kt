/*
 * Shared helpers for screens and network code: click debouncing, text and date formatting, safe
 * number parsing, clickable text spans, package and intent checks, dialog display, and mapping
 * HTTP codes or error bodies to app exceptions. Most helpers fall back to an empty string, zero,
 * false or null instead of throwing. Several of them branch on the API level and use the typed
 * PackageManager flags from Android 13 up. The dialog helpers show a fragment, then observe its
 * action LiveData with the activity as lifecycle owner and forward each value to an optional
 * callback. The object keeps mutable state in lastClickTime and storedValue, which every caller in
 * the process shares.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.azure.b2c.utils.DialogActionCallback
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.FCCustomPermissionsAlertDialog
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.appcheck.FirebaseAppCheckManager
import com.sydenex.android.cep.base.provider.azure.MCAzureDialogFragmentImpl
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.OutletV2
import com.sydenex.android.cep.myCoke.model.datamodels.Error
import com.sydenex.android.cep.myCoke.model.datamodels.ErrorMessage
import com.sydenex.android.cep.myCoke.model.datamodels.ErrorResponse
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.view.home.HomeMediator
import com.sydenex.android.cep.myCoke.view.home.account.AccountMediator
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.DateRangeItem
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.ConnectionSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object AppUtility {

    const val defaultRetryCount = 8

    /**
     * Window for isClickThrottled, compared against SystemClock.elapsedRealtime() differences, so
     * it is in milliseconds.
     */
    const val clickDebounceMillis = 1000

    /**
     * Time of the last tap that was let through. Because this is an object, all screens share one
     * debounce window.
     */
    private var lastClickTime = 0L

    var storedValue: String? = null

    /**
     * Returns true while a tap falls within clickDebounceMillis of the last accepted tap. Only
     * accepted taps move the window. Example: accepted at 10_000, a tap at 10_400 gives 400 <
     * 1000, so it is throttled and lastClickTime stays put; a tap at 11_200 gives 1_200, so it is
     * accepted and recorded.
     */
    fun isClickThrottled(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        return if (currentTime - lastClickTime < clickDebounceMillis) true
        else {
            lastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. Returns null for a
     * non-wrapper context such as the application context.
     */
    fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context != null && view != null) {
            // The safe cast leaves manager null if the service lookup does not return an
            // InputMethodManager, and then nothing is hidden.
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Both retry counts default to 0. Each one is passed in the first or fourth position, and
     * every other value is fixed at 60_000.
     */
    fun buildConnectionSettings(
        retryGet: Int = 0, retryPost: Int = 0
    ): ConnectionSettings {
        return ConnectionSettings(
            retryGet,
            60_000,
            60_000,
            retryPost,
            60_000,
            60_000
        )
    }

    fun getDefaultConnectionSettings(): ConnectionSettings =
        ConnectionSettings(0, 30_000, 30_000, 0, 30_000, 30_000)

    /**
     * Differs from getDefaultConnectionSettings only by 3 in the fourth slot, the slot
     * buildConnectionSettings fills with retryPost.
     */
    fun getRetryConnectionSettings(): ConnectionSettings =
        ConnectionSettings(0, 30_000, 30_000, 3, 30_000, 30_000)

    /**
     * Returns false when the persona contains either label, and true otherwise. A null outlet or a
     * null persona makes both checks non-true, so this returns true; runIfEligibleOutlet handles
     * null separately.
     */
    fun isEligibleOutlet(selectedOutlet: Outlet?): Boolean {
        return if (selectedOutlet?.customerPersona?.contains(Constants.ddcoLabel) == true || selectedOutlet?.customerPersona?.contains(
                Constants.fsOrderingLabel
            ) == true
        ) {
            false
        } else {
            true
        }
    }


    /**
     * Changes the receiver in place and returns that same instance, so the caller's Calendar is
     * changed as well.
     */
    fun Calendar.subtractThreeYears(): Calendar = this.apply {
        add(Calendar.YEAR, -3)
    }

    /**
     * Returns true when a user is logged in and the profile has a thirsty persona or is a thirsty myCoke2 user.
     */
    fun hasActiveProfile(): Boolean {
        val isLoggedIn = AppPreferences.instance.loggedUser != null
        return if (isLoggedIn) {
            // Only reached for a logged-in user; when loggedUser is null the result is false
            // without consulting UserProfileManager.
            val profileManager = UserProfileManager
            return profileManager.hasThirstyPersona() || profileManager.isMyCoke2AndThirsty()
        } else false
    }

    fun hasDefaultUserType(): Boolean {
        return UserProfileManager.userType == Constants.thirstyName
    }

    fun createRestAuthenticator(): RestAPIAuthenticator {
        // The active-profile check picks the credential source: TokenManager for a qualifying
        // logged-in user, and FirebaseAppCheckManager for everyone else.
        return if (hasActiveProfile()) RestAPIAuthenticator(TokenManager.getInstance())
        else RestAPIAuthenticator(FirebaseAppCheckManager.getInstance())
    }

    /*
    * Reformats an ISO date value.
    * If date is empty or not Parsable, It'll return an empty string
    *
    * @param dateValue ISO Date value to reformat
    * @return reformatted date or empty result
    */
    fun reformatDate(dateValue: String?): String {
        // Every exception is caught, so parse errors and formatter failures all give "". A null or
        // empty input skips parsing and also gives "".
        return try {
            val date = dateValue?.takeIf { it.isNotEmpty() }?.let {
                Constants.getIsoDateTimeFormat().parse(it)
            }

            date?.let {
                Constants.getMediumDateFormat().format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Keeps only characters for which Char.isDigit() is true.
     */
    fun keepDigitsOnly(input: String): String {
        return input.filter { it.isDigit() }
    }

    fun formatPhoneNumber(phoneNumber: String, context: Context): String {
        // Ten or more characters are split into 3-3-4 groups and passed to R.string.phone_format;
        // characters after index 10 are dropped. Example: "55512345678" gives "555", "123" and
        // "4567". Shorter input is returned as is.
        return if (phoneNumber.length >= 10) {
            String.format(
                context.resources.getString(R.string.phone_format),
                phoneNumber.subSequence(0, 3),
                phoneNumber.subSequence(3, 6),
                phoneNumber.subSequence(6, 10)
            )
        } else phoneNumber
    }

    fun formatOrderDate(orderDate: String): String {
        var resultDate: String
        resultDate = try {
            // A null from parse falls back to the current date, while a ParseException gives "".
            val orderDate = Constants.getIsoDateFormat().parse(orderDate) ?: Date()
            Constants.getLocaleDateFormat().format(orderDate)
        } catch (e: ParseException) {
            ""
        }
        return resultDate
    }

    fun htmlToPlainText(text: String): String {
        // COMPACT mode parses the HTML, and toString() drops all markup and span styling.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }


    fun parseIntSafe(value: String?): Int {
        return try {
            // A null value becomes the text "null", which fails to parse, so null, "" and "12a"
            // all return 0.
            value.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun parseDoubleSafe(value: String?): Double {
        try {
            // Null or empty input returns 0.0 without parsing. Unparsable text has its exception
            // printed and also returns 0.0.
            if (value != null && value.isNotEmpty()) return value.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }

    /**
     * Parses an error response JSON into its status message and takes only 100
     * characters.
     */
    fun parseErrorMessage(operation: String): String {
        if (operation.isEmpty()) return ""
        return try {
            // Two-stage parse: the outer body's errorMessage field is itself a JSON string, which
            // is parsed again into ErrorMessage.
            val errorString =
                Gson().fromJson(operation, ErrorResponse::class.java).errorMessage
            val response = Gson().fromJson(errorString, ErrorMessage::class.java).responseStatusMessage
            // Status messages are joined with single spaces and cut to 100 characters. Example:
            // two 60-character messages join to 121 characters, of which the first 100 are kept.
            val errorMessage = response.joinToString(" ")
            if (errorMessage.length > 100) errorMessage.substring(0, 100) else errorMessage
        } catch (e: Exception) {
            ""
        }
    }

    fun joinWithDelimiter(list: List<String>, delimiter: String): String {
        return list.joinToString(delimiter)
    }


    fun getClickableSpan(
        text: String, context: Context, toSpan: String,
        @ColorInt color: Int = 0, isUnderline: Boolean = false,
        isBold: Boolean = false, onClick: (View) -> Unit
    ) : SpannableString {

        // A color of 0 means the coke_red resource; any other value replaces it.
        var colorVal = ContextCompat.getColor(context, R.color.coke_red)
        if (color != 0 && color != colorVal) colorVal = color

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Pending input events on the widget are cancelled first, before the caller's
                // handler runs.
                widget.cancelPendingInputEvents()
                onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The base ClickableSpan underlines by default, so the underline is removed unless
                // isUnderline is set.
                if (!isUnderline) {
                    ds.isUnderlineText = false
                }

                if(isBold){
                    ds.typeface = Typeface.DEFAULT_BOLD
                }

                // Paint color is always set, whether or not the ForegroundColorSpan below is
                // added.
                ds.color = colorVal
            }
        }

        // toSpan must occur in text; only its first occurrence gets the span. If it is
        // absent, start is -1 and setSpan rejects the range.
        val start = text.indexOf(toSpan)
        val end = start + toSpan.length
        val str = SpannableString(text)
        str.setSpan(
            clickableSpan, start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The extra ForegroundColorSpan is only added when the caller passed an explicit color.
        if (color != 0) {
            str.setSpan(
                ForegroundColorSpan(colorVal), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return str
    }

    fun getClickableCustomFontSpan(
        text: String, context: Context, toSpan: String,
        @ColorInt color: Int = 0, isUnderline: Boolean = false, typeface: Typeface? = null,
        onClick: (View) -> Unit
    ): SpannableString {
        // 0 again means coke_red, as in getClickableSpan. toSpan must also occur in text,
        // and only its first match is spanned.
        var colorVal = ContextCompat.getColor(context, R.color.coke_red)
        if (color != 0 && color != colorVal) colorVal = color

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.cancelPendingInputEvents()
                onClick(widget)
            }

            // A null typeface leaves the paint's current typeface unchanged. Underline and color
            // follow the same rules as in getClickableSpan.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                if (!isUnderline) {
                    ds.isUnderlineText = false
                }

                if (typeface != null) {
                    ds.typeface = typeface
                }
                ds.color = colorVal
            }
        }

        val start = text.indexOf(toSpan)
        val end = start + toSpan.length
        val str = SpannableString(text)
        str.setSpan(
            clickableSpan, start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (color != 0) {
            str.setSpan(
                ForegroundColorSpan(colorVal), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return str
    }


    fun isRootParent(parentItem: String?): Boolean {
        // Null, empty and the literal "000000" all count as having no parent.
        return parentItem.isNullOrEmpty() || parentItem == "000000"
    }

    /**
     * Utility function to retrieve the package info of the current app.
     * Getting the package info requires a checking of the version and building accordingly
     * @param context Current app context
     * @return PackageInfo of the app, or null if it is not found
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        return try {
            // From Android 13 the flag-object overload is used, and older levels use the int-flag
            // overload. Only NameNotFoundException is turned into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Extension on Context; reports whether the package manager knows packageName, using the same
     * API-level split as getPackageInfo.
     */
    fun Context.isPackageInstalled(packageName: String): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                this.packageManager.getPackageInfo(packageName, 0)
            }
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Redirects to myCoke360 app
     * @param context Current context of the caller class
     * @param openApp Determine if this should try to open the app instead of the browser
     * @param redirectData Pair of store url used when the app is not installed, url to open in the browser
     */
    fun redirectToMyCoke(context: Context, openApp: Boolean, redirectData: Pair<String, String>) {
        // Three paths. With openApp on Android 10 or later and the package installed, it opens the
        // app's URL. With openApp on Android 10 or later and the package missing, it goes to the
        // store with redirectData.first. Otherwise it goes to the browser with
        // redirectData.second, and shows an alert if no browser handles it.
        var appUrl: String
        if (openApp) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val packageName = context.getString(R.string.my_coke_360_package)
                if (context.isPackageInstalled(packageName)) {
                    val packageManager: PackageManager = context.packageManager

                    appUrl = context.getString(R.string.my_coke_360_url)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
                    // NEW_TASK is added because the context passed in may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val array: MutableList<ResolveInfo?>
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        array = packageManager.queryIntentActivities(
                            intent, PackageManager.ResolveInfoFlags.of(
                                PackageManager.MATCH_DEFAULT_ONLY.toLong()
                            )
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        array = packageManager.queryIntentActivities(intent, 0)
                    }

                    // If any activity resolves, the app is started directly. If none resolves, a
                    // start is still tried, and any exception is swallowed, so the user then gets
                    // no feedback.
                    if (array.size > 0) context.startActivity(intent)
                    else {
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    val mediator: AccountMediator =
                        AccountMediator()
                    // AccountMediator handles the "TO_PLAYSTORE" route; its return value is not
                    // checked here.
                    mediator.navigate(context, "TO_PLAYSTORE", (redirectData.first ?: ""))
                }
            } else {
                val mediator: HomeMediator = HomeMediator()
                // navigate returning false is treated as no browser being available, which shows
                // the not-found alert.
                if (!mediator.navigate(context, "TO_BROWSER", (redirectData.second) ?: "")) {
                    val title: String = context.getString(R.string.browser_not_found_title)
                    val message: String = context.getString(R.string.browser_not_found_message)
                    val positiveText: String = context.getString(R.string.ok)
                    showSimpleAlertDialog(context, title, message, positiveText)
                }
            }
        } else {
            // Same browser fallback as the pre-Android 10 branch, used when openApp is false.
            val mediator: HomeMediator = HomeMediator()
            if (!mediator.navigate(context, "TO_BROWSER", (redirectData.second) ?: "")) {
                val title: String = context.getString(R.string.browser_not_found_title)
                val message: String = context.getString(R.string.browser_not_found_message)
                val positiveText: String = context.getString(R.string.ok)
                showSimpleAlertDialog(context, title, message, positiveText)
            }
        }
    }

    fun showSimpleAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
    ) {
        // All three listener callbacks are empty, so the dialog only informs the user and reports
        // nothing back. It has a title, a message and a positive button, with no negative text.
        val alertDialog = FCAlertDialog(context, object : FCAlertDialog.FCAlertDialogListener {
            override fun onPositiveClick() {
            }

            override fun onNegativeClick() {
            }

            override fun onDismiss() {
            }
        }).createDialog(title, message, positiveText, null)
        // Marked non-cancelable before show().
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    @JvmStatic
    fun showSpannableAlertDialogFragment(
        activity: FragmentActivity,
        title: String?,
        description: String?,
        spannableText: String?,
        positiveText: String?,
        negativeText: String?,
        showLogo: Boolean = false,
        showError: Boolean = true,
        isCancelable: Boolean = true,
        showCancelLogo: Boolean = true,
        callback: FCAlertDialogFragment.DialogActionCallback? = null
    ): FCAlertDialogFragment? {
        // Unlike showAlertDialogFragment, this passes showError, spannableText and showCancelLogo
        // to the factory.
        val fragment = FCAlertDialogFragment.newInstance(
            showError, showLogo, title, description, spannableText, positiveText, negativeText, showCancelLogo
        )
        fragment.isCancelable = isCancelable
        fragment.show(activity.supportFragmentManager.beginTransaction(), "FCAlertDialogFragment")
        // Observation is tied to the activity's lifecycle and is registered even when callback is
        // null, in which case each action is ignored.
        fragment.action.observe(activity) {
            callback?.onAction(it)
        }
        return fragment
    }

    @JvmStatic
    fun showAlertDialogFragment(
        activity: FragmentActivity,
        title: String?,
        description: String?,
        positiveText: String?,
        negativeText: String?,
        showLogo: Boolean = false,
        isCancelable: Boolean = true,
        callback: FCAlertDialogFragment.DialogActionCallback? = null
    ): FCAlertDialogFragment? {
        // Uses the shorter newInstance overload without the error, spannable and cancel-logo
        // options.
        val fragment = FCAlertDialogFragment.newInstance(showLogo, title, description, positiveText, negativeText)
        fragment.isCancelable = isCancelable
        fragment.show(activity.supportFragmentManager.beginTransaction(), "FCAlertDialogFragment")
        fragment.action.observe(activity) {
            callback?.onAction(it)
        }
        return fragment
    }

    @JvmStatic
    fun showAzureAlertDialog(
        activity: FragmentActivity,
        title: String?,
        description: String?,
        positiveText: String?,
        negativeText: String?,
        showLogo: Boolean,
        isCancelable: Boolean,
        callback: DialogActionCallback?
    ): MCAzureDialogFragmentImpl {
        // The fragment is shown under the same "FCAlertDialogFragment" tag as the other alert
        // helpers. Actions go to the Azure DialogActionCallback rather than
        // FCAlertDialogFragment's.
        val impl = MCAzureDialogFragmentImpl.newInstance(showLogo, title, description, positiveText, negativeText)
        impl.isCancelable = isCancelable
        impl.show(activity.supportFragmentManager.beginTransaction(), "FCAlertDialogFragment")
        impl.action.observe(activity) {
            callback?.onAction(it)
        }
        return impl
    }

    fun showCustomPermissionsDialog(
        activity: FragmentActivity,
        title: String?,
        description: String?,
        showIcon: Int,
        positiveText: String?,
        negativeText: String?,
        dontShowText: String?,
        highlightedText: List<String>,
        isCancelable: Boolean,
        callback: FCCustomPermissionsAlertDialog.CustomPermissionDialogActionCallback?
    ): FCCustomPermissionsAlertDialog {
        // highlightedText goes to the factory along with dontShowText; the dialog's action values
        // reach callback through the observer below.
        val dialog = FCCustomPermissionsAlertDialog.newInstance(
            title, description, showIcon, highlightedText, positiveText, negativeText, dontShowText
        )
        dialog.isCancelable = isCancelable
        dialog.show(activity.supportFragmentManager.beginTransaction(), "FCCustomPermissionsAlertDialog")
        dialog.action.observe(activity) {
            callback?.onAction(it)
        }
        return dialog
    }

    // Opens the myCoke central site in a browser
    fun openCentralSite(context: Activity): Boolean {
        var url: String
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        // For country "CA" the URL is the default-store URL followed by R.string.action_url,
        // filled with "<language>_<region>" from the string resources; for example "xx" and "YY"
        // give "xx_YY". Any other country uses the central URL.
        if (LocationManager.countryCode == "CA") {
            url = context.getString(R.string.my_coke_defaultstore_url)
                .plus(
                    String.format(
                        context.getString(R.string.action_url),
                        context.getString(R.string.mycoke_langauge)
                            .plus("_")
                            .plus(context.getString(R.string.mycoke_region))
                    )
                )
        } else {
            url = context.getString(R.string.my_coke_central_url)

        }
        intent.setData(Uri.parse(url));
        // The intent is started only if an activity resolves it, and the return value says whether
        // it was launched.
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }


    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val list: MutableList<ResolveInfo?>

        // On Android 13+ MATCH_DEFAULT_ONLY is passed as ResolveInfoFlags; older levels pass 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list = packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            list = packageManager.queryIntentActivities(
                intent,
                0
            )
        }

        return list.size > 0
    }

    /**
     * Calls block exactly once: with false for a null or ineligible outlet, and with true
     * otherwise.
     */
    fun runIfEligibleOutlet(outlet: Outlet?, block: (isEligible: Boolean) -> Unit) {
        if (outlet == null) block(false)
        else if (isEligibleOutlet(outlet)) block(true)
        else block(false)
    }

    /**
     * Calls block exactly once with the result of hasDefaultUserType.
     */
    fun runIfDefaultUserType(block: (isDefaultUserType: Boolean) -> Unit) {
        if (hasDefaultUserType()) block(true)
        else block(false)
    }

    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        val uri = "tel:$phoneNumber"
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
        val packageManager = context.packageManager
        // When no dialer activity resolves, execution falls through to the not-found alert instead
        // of starting the intent.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
            return
        }
        val title: String = context.getString(R.string.phone_call_app_not_found_title)
        val message: String = context.getString(R.string.phone_call_app_not_found_message)
        val positiveText: String = context.getString(R.string.ok)
        showSimpleAlertDialog(context, title, message, positiveText)
    }

    fun getProductCodeText(context: Context, articleCode: String?, upc: String?, linecount: Int): String {
        val articleCodeText = if (articleCode != null && articleCode.isNotEmpty()) {
            context.getString(R.string.product_detail_article_code, articleCode)
        } else ""
        val upcText = if (upc != null && upc.isNotEmpty()) {
            context.getString(R.string.product_detail_upc, upc)
        } else ""
        // With both codes present, linecount > 1 puts them on two lines; otherwise they are joined
        // by " | ". Example: only upc present returns upcText alone, with no separator.
        var combinedText = "$articleCodeText | $upcText"
        val multiLineText = "$articleCodeText \n$upcText"
        if (linecount > 1) combinedText = multiLineText
        return when {
            !articleCode.isNullOrEmpty() && !upc.isNullOrEmpty() -> combinedText
            !articleCode.isNullOrEmpty() -> articleCodeText
            !upc.isNullOrEmpty() -> upcText
            else -> ""
        }
    }

    fun isCanadaCustomer(outletCountry: String?): Boolean {
        LogUtil.i("CheckIfCanadaCustomerplaceInThirstyOrder called with parameters $outletCountry")
        // Trimmed and compared ignoring case, so " ca " is true. Null trims to null and gives
        // false.
        return "CA".equals(outletCountry?.trim(), ignoreCase = true)
    }

    // Drops surrogate characters and other symbols such as emojis
    fun removeEmojis(text: String): String {
        val builder = StringBuilder()
        for (char in text) {
            val type = Character.getType(char)
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                builder.append(char)
            } else {
                builder.append("")
            }
        }
        return builder.toString()
    }

    fun getEmailPrefix(email: String): String {
        if (email.isNotEmpty()) {
            // Only text matching Patterns.EMAIL_ADDRESS is cut to the part before the first "@".
            // Empty or non-matching input is returned unchanged.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                return email.substring(0, email.indexOf("@"))
            }
            return email
        }
        return email
    }

    fun getLastMonthDateRange(): DateRangeItem {
        // Goes one calendar month back from now, including the current time of day, and passes
        // that as the second DateRangeItem argument.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        return DateRangeItem("", calendar.time, null)
    }

    fun OutletV2.toOutlet(): Outlet {
        // The outlet number fills both OutletIds fields. Each nullable text field becomes "" when
        // null or empty, and the remaining positional Outlet arguments are fixed constants.
        val ids = OutletIds(this.outletNumber ?: "", this.outletNumber ?: "")
        val outletNameText = if (this.outletName.isNullOrEmpty()) "" else this.outletName ?: ""
        val streetAddressText =
            if (this.outletStreetAddress.isNullOrEmpty()) "" else this.outletStreetAddress ?: ""
        val cityText = if (this.outletCity.isNullOrEmpty()) "" else this.outletCity ?: ""
        val stateText = if (this.outletState.isNullOrEmpty()) "" else this.outletState ?: ""
        val countryText = if (this.outletCountry.isNullOrEmpty()) "" else this.outletCountry ?: ""
        val zipText = if (this.outletZip.isNullOrEmpty()) "" else this.outletZip ?: ""
        val primary = this.isPrimary
        val storeNumberText = if (this.storeNumber.isNullOrEmpty()) "" else this.storeNumber ?: ""
        val primaryPhoneText = if (this.primaryPhone.isNullOrEmpty()) "" else this.primaryPhone ?: ""
        val customerClassText = if (this.customerClass.isNullOrEmpty()) "" else this.customerClass ?: ""
        return Outlet(
            ids,
            outletNameText,
            streetAddressText,
            cityText,
            stateText,
            countryText,
            zipText,
            primary,
            false,
            "",
            "",
            false,
            storeNumberText,
            false,
            primaryPhoneText,
            true,
            false,
            false,
            customerClassText,
            this.bpNumber,
            customerPersona = this.customerPersona,
            displayOutletNumber = this.displayOutletNumber
        )
    }

    fun getCacheControl(isRequired: Boolean): String {
        // Picks cacheControlPublic when caching is required, otherwise cacheControlNoStore.
        return if (isRequired) Constants.cacheControlPublic else Constants.cacheControlNoStore
    }

    fun getMaterialErrorMessage(exception: FCException): String? {
        // Only a TechnicalException of type CONA_ERROR is examined; every other exception returns
        // null straight away.
        if (exception is TechnicalException && exception.errorType == TechnicalErrorType.CONA_ERROR) {
            val message: String?
            try {
                val description = exception.description
                val error: Error? =
                    if (description.contains("HttpAccessException:", true) && description.contains("Material", true)) {
                        Gson().fromJson(description.substringAfter("HttpAccessException:"), Error::class.java)
                    } else if (description.startsWith("400 -", true) && description.contains("Material", true)) {
                        Gson().fromJson(description.substringAfter("400 -"), Error::class.java)
                    } else if (description.contains("message:", true) && description.contains("Material", true)) {
                        Gson().fromJson(description.substringAfter("message:"), Error::class.java)
                    } else {
                        null
                    }
                // Takes the second whitespace-separated token of the first status message.
                // Example: "Material 12345 unavailable" gives "12345". When no marker matches,
                // error is null and this yields null, which becomes "" below.
                message = splitWhitespace(error?.responseStatusMessage?.getOrNull(0) ?: "").getOrNull(1)
            } catch (e: JsonSyntaxException) {
                LogUtil.e("Error parsing material error response $e")
                // Null here means parsing failed, while "" means the exception type matched but no
                // token was found.
                return null
            } catch (e: Exception) {
                LogUtil.e("Error parsing material data response $e")
                return null
            }
            return message ?: ""
        }
        return null
    }

    fun splitWhitespace(input: String?): List<String> {
        // Null or empty gives an empty list. Leading whitespace produces an empty first element,
        // so " a b" gives ["", "a", "b"].
        return if (input.isNullOrEmpty()) emptyList() else input.split("\\s+".toRegex())
    }


    fun extractPhoneDigits(htmlString: String?): String {
        try {
            val splitByPrefix = htmlString?.split("tel://")
            val phoneWithExtraText = splitByPrefix?.get(1)?.split(" ")
            val rawPhone = phoneWithExtraText?.get(0)!!
            return rawPhone.filter { it.isDigit() }
        } catch (e: Exception) {
        }
        return ""
    }

    fun extractHrefUrl(htmlString: String?): String {
        try {
            // Returns the text between href=" and the next quote. If href=" is absent,
            // substringAfter returns the whole input, which is then cut at its first quote. Null
            // gives "".
            return htmlString?.substringAfter("href=\"")?.substringBefore("\"").orEmpty()
        } catch (e: Exception) {
            return ""
        }
    }


    fun getOrderHistoryStartDate(): String {
            // Goes back 36 months and then forward one day. For example, on the 10th of a month
            // the result is the 11th of that month three years earlier, formatted with the ISO
            // date format.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -36)
            calendar.add(Calendar.DATE, 1)
            return Constants.getIsoDateFormat().format(calendar.time).toString()
        }

    fun mapHttpError(errorCode: Int, errorMessage: String?): FCException {
        // Known codes map to specific error types, and several carry the code through setIntValue.
        // 411, 413, 414 and 498 become BusinessExceptions without the message. Any other code, for
        // example 404, becomes REST_API_FAILED carrying that code.
        return when (errorCode) {
            400 -> Failure(
                TechnicalException(
                    TechnicalErrorType.SIMULATE_STATUS_FAILED.setIntValue(errorCode),
                    errorMessage,
                )
            )

            401 -> Failure(
                TechnicalException(
                    TechnicalErrorType.HTTP_UNAUTHORIZED,
                    errorMessage,
                )
            )

            411 -> Failure(BusinessException(BusinessErrorType.NO_ORDERS))

            409 -> Failure(
                TechnicalException(
                    TechnicalErrorType.CHECKOUT_CONFLICT.setIntValue(errorCode),
                    errorMessage
                )
            )

            422 -> Failure(
                TechnicalException(
                    TechnicalErrorType.DUPLICATE_PO_NUMBER.setIntValue(errorCode),
                    errorMessage
                )
            )

            500 -> Failure(
                TechnicalException(
                    TechnicalErrorType.APP_SYNC_TIME_OUT.setIntValue(errorCode),
                    errorMessage
                )
            )

            510 -> Failure(
                TechnicalException(
                    TechnicalErrorType.CONA_ERROR.setIntValue(errorCode),
                    errorMessage
                )
            )

            413, 414 ->
                Failure(BusinessException(BusinessErrorType.EMPTY_CART))

            498 -> Failure(BusinessException(BusinessErrorType.DEACTIVATED_USER_TYPE))

            else ->
                Failure(
                    TechnicalException(
                        TechnicalErrorType.REST_API_FAILED.setIntValue(
                            errorCode
                        ), errorMessage
                    )
                )
        }.failure
    }

    /**
     * Reads a Parcelable extra in the form every API level accepts; null when the extra is absent.
     */
    inline fun <reified T : Parcelable> getParcelable(intent: Intent, key: String): T? =
        getParcelable(intent, key, T::class.java)

    /**
     * IntentCompat picks the typed or the untyped getter depending on the API level.
     */
    fun <T : Parcelable> getParcelable(intent: Intent, key: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, key, clazz)

    /**
     * Serializable counterpart of getParcelable, also going through IntentCompat's API-level
     * handling.
     */
    fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? =
        IntentCompat.getSerializableExtra(intent, key, clazz)

    /**
     * The same calendar moved to 00:00:00.000 of its day.
     */
    fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun showToastMessage(message: String) {
        // Uses the application instance as context, so it can be called without an Activity.
        Toast.makeText(ApplicationEx.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

    fun secondsBetween(
        greaterTimeMilliSecond: Long,
        smallerTimeMilliSecond: Long,
    ): Long {
        // Conversion truncates toward zero. Example: 5_500 and 1_000 give 4_500 ms, which is 4 s;
        // swapping the arguments gives -4.
        val timeDiff = greaterTimeMilliSecond - smallerTimeMilliSecond
        return TimeUnit.MILLISECONDS.toSeconds(timeDiff)
    }

}
