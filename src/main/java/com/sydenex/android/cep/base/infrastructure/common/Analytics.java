/*
 * Turns named analytics keys into Firebase Analytics events and FullStoryManager screen logs.
 * buildEventMap fills the static eventMap once, when the class is loaded. Each entry is an array:
 * the first element is the event name, and the later elements alternate parameter key and value. A
 * value wrapped in square brackets is a placeholder. setup must run before getInstance, which
 * otherwise logs an error and returns null. Every track method looks up or builds such an array,
 * may swap placeholders for caller values, and passes it to trackEventWithFullStory. That method
 * splits off the event name, builds a Bundle with local time fields and logs to both sinks.
 */
package com.sydenex.android.cep.base.infrastructure.common;

import android.content.Context;
import android.os.Bundle;

import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutFragment;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningFragment;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsFragment;
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleFragment;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationActivity;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailActivity;
import com.sydenex.android.cep.myCoke.view.home.account.AccountFragment;
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanActivity;
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity;
import com.sydenex.android.cep.myCoke.view.home.category.CategoryActivity;
import com.sydenex.android.cep.myCoke.view.home.createDisplayName.CreateDisplayNameFragment;
import com.sydenex.android.cep.myCoke.view.home.dashboard.about.AboutActivity;
import com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQActivity;
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletActivity;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryActivity;
import com.sydenex.android.cep.myCoke.view.home.dashboard.outlets.OutletsFragment;
import com.sydenex.android.cep.myCoke.view.home.editNotifications.EditNotificationsActivity;
import com.sydenex.android.cep.myCoke.view.home.filters.FiltersActivity;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterActivity;
import com.sydenex.android.cep.myCoke.view.home.order.OrderFragment;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderActivity;
import com.sydenex.android.cep.myCoke.view.home.orderConfirmation.OrderConfirmationActivity;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermissionFragment;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep1Fragment;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2Fragment;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep3Fragment;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep4Fragment;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserTroubleshootingFragment;
import com.sydenex.android.cep.myCoke.view.home.paymentOptions.PaymentOptionsActivity;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.ReviewOrderActivity;
import com.sydenex.android.cep.myCoke.view.home.settings.SettingsActivity;
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeSplashActivity;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Model used to access all analytics and tracking data for the app.
 * <p>
 * Each screen or event key maps to an array in the key/value map.  Place value, if any, as string inside of an array at key.
 * Use "[key]" to have the system replace the string with a value passed at runtime
 * Use Analytics.getInstance().trackEventByKey(key) to track screen events configured in the key/value map
 * Use Analytics.getInstance().trackEventWithValues(key, values) to track screen events configured in the key/value map and insert the passed in values
 * Use Analytics.getInstance().trackScreenByName(name) to track screen events by passing in the screen name
 */
public class Analytics {

    /**
     * Shared instance, null until setup runs; setup overwrites it on every call, so a second call
     * swaps in a new object and Firebase handle rather than reusing the first.
     */
    public static Analytics instance;

    /**
     * Firebase Analytics handle obtained from the Context given to the constructor; every
     * Bundle-based track method ends in its logEvent.
     */
    public FirebaseAnalytics firebaseAnalytics;

    public static String orderScreenName = "MyCoke:Order";

    /**
     * Start of the catalog page names; the category path or ":All Products" follows it.
     */
    public static String screenPrefix = "MyCoke:Catalog";

    /**
     * Lookup table read by trackEventByKey, trackScreenByKey and trackEventWithValues, built once
     * during class initialization. Because it is public and mutable, a put from any caller changes
     * what those methods send on every later call. Its arrays are shared as well, which is why
     * trackEventWithValues clones one before filling placeholders.
     */
    public static Map<String, Object[]> eventMap = buildEventMap();
    /**
     * Builds and returns a new map on each call. Keys are either plain strings or a class's
     * getName(), and trackScreenByClass looks up the latter. In each array, index 0 is the event
     * name and the rest are key/value pairs. Any element containing '[' is a placeholder:
     * trackEventWithValues fills these left to right, while trackEventByKey sends them verbatim.
     * Putting the same key twice would keep only the last array.
     */
    public static HashMap<String, Object[]> buildEventMap() {
        HashMap<String, Object[]> map = new HashMap<String, Object[]>();
        // Keyed by the fully qualified class name, so
        // trackScreenByClass(WelcomeSplashActivity.class) finds it; with no screen_class pair,
        // only page_name plus the two local time fields reach the Firebase bundle.
        map.put(WelcomeSplashActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Splash" });
        map.put("SCREEN_KEY_CREATE_USER",
                new String[]{ "page_view","page_name", "MyCoke:Setup:Create Username" });
        map.put("SCREEN_KEY_CONNECT_TO_DISPENSER",
                new String[]{ "page_view", "page_name", "MyCoke:Setup:Connect to Dispenser" });
        map.put("SCREEN_KEY_NAME_DISPENSER",
                new String[]{ "page_view", "page_name", "MyCoke:Setup:Name Dispenser" });
        // Seven placeholders, which trackEventWithValues fills in this order: dispenser ID, outlet
        // ID, then the out, red, yellow, green and total ingredient counts. Passing only five
        // values leaves the last two as literal bracket text. An Integer value is stored with
        // putInt rather than putString.
        map.put("SCREEN_KEY_DISPENSER",
                new String[]{ "page_view",
                        "page_name", "MyCoke:View Dispenser",
                        "dispenserID", "[unique ID]",
                        "outletID", "[outlet ID]",
                        "ingredientOut", "[ingredientOut]",
                        "ingredientRed", "[ingredientRed]",
                        "ingredientYellow", "[ingredientYellow]",
                        "ingredientGreen", "[ingredientGreen]",
                        "ingredientTotal", "[ingredientTotal]" });
        // outletID uses the same placeholder text as dispenserID, but each occurrence is its own
        // slot: the first value fills dispenserID, the second outletID, then the four message
        // counts in order.
        map.put("SCREEN_KEY_DISPENSER_NOTIFICATION",
                new String[]{ "page_view", "page_name", "MyCoke:Notifications",
                        "dispenserID", "[unique ID]",
                        "outletID", "[unique ID]",
                        "msgRunningLow", "[qtdRunningLow]",
                        "msgNotAvailable", "[qtdNotAvailable]",
                        "msgTasks", "[qtdTasks]",
                        "msgTotal", "[qtdTotal]" });
        // Two placeholders, filled by dispenser ID and then outlet ID; page_name holds no bracket,
        // so it is skipped when filling.
        map.put("SCREEN_KEY_ABOUT_FRAGMENT",
                new String[]{ "page_view","page_name", "MyCoke:About",
                        "dispenserID", "[dispenser ID]",
                        "outletID", "[outlet ID]"});
        map.put("SCREEN_KEY_CHECKLIST_FRAGMENT",
                new String[]{ "page_view","page_name", "MyCoke:Freestyle:Checklist" });
        // Four placeholders, filled in order by the running-low, not-available, task and total
        // message counts.
        map.put("SCREEN_KEY_MESSAGE",
                new String[]{ "page_view","page_name", "MyCoke:Messages",
                        "msgRunningLow", "[qtdRunningLow]",
                        "msgNotAvailable", "[qtdNotAvailable]",
                        "msgTasks", "[qtdTasks]",
                        "msgTotal", "[qtdTotal]" });
        map.put("SCREEN_KEY_ILEARN",
                new String[]{ "page_view","page_name", "MyCoke:Settings:iLearn" });
        map.put("SCREEN_KEY_WELCOME",
                new String[]{ "page_view","page_name", "MyCoke:Setup:Welcome" });
        map.put("SCREEN_KEY_DISPENSER_FOUND",
                new String[]{ "page_view","page_name", "MyCoke:Setup:Dispenser Found" });
        map.put("SCREEN_KEY_EQUIPMENT_NO_CONNECTION",
                new String[]{ "page_view","page_name", "MyCoke:Equipment:No Connection" });
        map.put("SCREEN_KEY_DISPENSER_SORT",
                new String[]{ "page_view","page_name", "MyCoke:View Dispenser:Sort Overlay" });
        map.put(ShoppingCartActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Cart", "screen_class", ShoppingCartActivity.class.getCanonicalName() });
        // The screen_class value is computed once, when the map is built, so renaming the activity
        // changes both this value and the getName key used for lookup.
        map.put(ReviewOrderActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Review Order", "screen_class", ReviewOrderActivity.class.getSimpleName() });
        map.put(OrderConfirmationActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Order Confirmation", "screen_class", OrderConfirmationActivity.class.getSimpleName() });
        map.put(SettingsActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Settings", "screen_class", SettingsActivity.class.getSimpleName() });
        // page_name is itself a placeholder here, so the first value passed becomes the page name
        // (for instance one beginning with screenPrefix) and the second the outlet ID; the
        // screen_class value holds no bracket and keeps its fixed text.
        map.put("SCREEN_KEY_CATALOG",
                new String[]{ "page_view","page_name", "[Product Catalog]", "outletID", "[outlet ID]", "screen_class", CatalogActivity.class.getSimpleName() });
        map.put("SCREEN_KEY_PO_MODAL",
                new String[]{ "page_view","page_name", "MyCoke:Order:Details:Enter PO Number", "screen_class" });
        map.put(FAQActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:FAQs", "screen_class", FAQActivity.class.getSimpleName() });
        map.put(BarcodeScanActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Scan Barcode", "screen_class", BarcodeScanActivity.class.getSimpleName() });
        map.put(MessageCenterActivity.class.getName(),
                new String[]{ "page_view", "page_name", "MyCoke:Message Center", "screen_class", MessageCenterActivity.class.getSimpleName() });
        map.put(FiltersActivity.class.getName(),
                new String[]{ "page_view", "page_name", "MyCoke:Select Filters", "screen_class", FiltersActivity.class.getSimpleName() });
        map.put(EditNotificationsActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Settings:Notifications", "screen_class", EditNotificationsActivity.class.getSimpleName() });
        map.put(PaymentOptionsActivity.class.getName(),
                new String[]{ "page_view","page_name", "MyCoke:Select Payment Method", "screen_class", PaymentOptionsActivity.class.getSimpleName() });
        // The only placeholder is page_name, so a single value passed to trackEventWithValues
        // becomes the whole reported page name.
        map.put("SCREEN_KEY_CATEGORY",
                new String[]{ "page_view","page_name", "[Screen Name]", "screen_class", CategoryActivity.class.getSimpleName() });
        // Produces the same array as SCREEN_KEY_MC_EQUIPMENT further down, so both keys report the
        // same page.
        map.put("SCREEN_KEY_EQUIPMENT",
                new String[]{ "page_view","page_name", "MyCoke:Equipment Screen", "screen_class", FreestyleFragment.class.getSimpleName() });

        map.put("SCREEN_KEY_CREATE_DISPLAY_NAME",
                new String[]{ "page_view","page_name", "MyCoke:Pair - Choose Display Name", "screen_class", CreateDisplayNameFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_PAIR_DISPENSER_STEP_1",
                new String[]{ "page_view","page_name", "MyCoke:Pair - Step 1", "screen_class", PairDispenserStep1Fragment.class.getSimpleName() });
        map.put("SCREEN_KEY_PAIR_DISPENSER_STEP_2",
                new String[]{ "page_view","page_name", "MyCoke:Pair - Step 2", "screen_class", PairDispenserStep2Fragment.class.getSimpleName() });
        map.put("SCREEN_KEY_PAIR_DISPENSER_STEP_3",
                new String[]{ "page_view","page_name", "MyCoke:Pair - Step 3", "screen_class", PairDispenserStep3Fragment.class.getSimpleName() });
        map.put("SCREEN_KEY_PAIR_DISPENSER_STEP_4",
                new String[]{ "page_view","page_name", "MyCoke:Pair - Step 4", "screen_class", PairDispenserStep4Fragment.class.getSimpleName() });
        map.put("SCREEN_KEY_PAIR_DISPENSER_PERMISSION",
                new String[]{ "page_view","page_name", "MyCoke:Dispenser Missing Permission", "screen_class", PairDispenserPermissionFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_PAIR_DISPENSER_SCREEN_KEY_PAIR_DISPENSER_TROUBLESHOOTING",
                new String[]{ "page_view","page_name", "MyCoke:Troubleshooting", "screen_class", PairDispenserTroubleshootingFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_DISPENSER_DETAILS_INGREDIENTS",
                new String[]{ "page_view","page_name", "MyCoke:Dispenser Ingredients", "screen_class", DispenserIngredientsFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_DISPENSER_DETAILS_CLEANING",
                new String[]{ "page_view","page_name", "MyCoke:Dispenser Cleaning", "screen_class", DispenserCleaningFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_DISPENSER_DETAILS_ABOUT",
                new String[]{ "page_view","page_name", "MyCoke:Dispenser About", "screen_class", DispenserAboutFragment.class.getSimpleName() });

        //Events
        map.put("TAP_ON_PAIR",
                new String[]{ "dispenserPairBegin" });
        // The value location,bluetooth has no brackets, so it is always sent as-is, as one string
        // parameter with the comma kept.
        map.put("TAP_ON_ALLOW_LOCATION_AND_BLUETOOTH",
                new String[]{ "grantPermission","permissionType","location,bluetooth" });
        map.put("TAP_ON_ALLOW_BLUETOOTH",
                new String[]{ "grantPermission","permissionType","bluetooth" });
        map.put("ON_SUCCESSFUL_SUBMIT",
                new String[]{ "generalEvent","eventCategory", "Setup","eventAction","Username Entry Success" });
        map.put("TAP_ON_CONNECT",
                new String[]{ "generalEvent", "eventCategory", "Setup", "eventAction", "Connect to Dispenser" });
        // Only errorDescription is a placeholder, so one value fills it; the fixed category and
        // action strings are passed over.
        map.put("ON_DISP_CONNECT_ERROR",
                new String[]{ "event_error","errorCategory", "Setup","errorAction","Connecting to Dispenser","errorDescription","[error description]" });
        // dispenserConnectionMethod is fixed as Welcome here, while DISPENSER_SUCCESSFULLY_ADDED
        // sends Background; in both, two values fill dispenserID and then outletID.
        map.put("ON_DISP_CONNECT_SUCCESS",
                new String[]{ "dispenserConnectionSuccess", "dispenserID", "[unique id]","outletID", "[unique id]","dispenserConnectionMethod", "Welcome" });
        // Three placeholders in order: seconds taken to complete setup, dispenser ID, outlet ID;
        // seconds passed as an Integer are stored with putInt.
        map.put("TAP_OK_ON_NAME_DISPENSER",
                new String[]{ "dispenserPairComplete", "timeToCompleteSetup", "[# of seconds]", "dispenserID", "[unique id]", "outletID", "[unique id]" });
        map.put("DISPENSER_SUCCESSFULLY_ADDED",
                new String[]{ "dispenserConnectionSuccess", "dispenserID", "[unique id]", "outletID", "[unique id]", "dispenserConnectionMethod", "Background" });
        // Three placeholders in order: error description, dispenser ID, outlet ID.
        map.put("DISPENSER_ADD_UNSUCCESSFULLY",
                new String[]{ "event_error", "errorCategory", "Setup", "errorAction", "Adding Dispenser in Background", "errorDescription", "[error description]", "dispenserID", "[unique id]", "outletID", "[unique id]" });
        map.put("DISPENSER_PORTAL_LOADING_ERROR",
                new String[]{ "event_error", "errorCategory", "My Dispensers", "errorAction", "Loading Dashboard", "errorDescription", "[error description]" });
        map.put("DISPENSER_PORTAL_DISPENSER_LOADED",
                new String[]{ "dispenserLoaded", "dispenserID", "[dispenser ID]","outletID", "[outlet ID]","ingredientOut", "[ingredientOut]","ingredientRed", "[ingredientRed]","ingredientYellow", "[ingredientYellow]","ingredientGreen", "[ingredientGreen]","ingredientTotal", "[ingredientTotal]" });
        map.put("OPEN_DOOR_TAP",
                new String[]{ "generalEvent", "eventCategory", "My Dispensers","eventAction","Open Door" });
        map.put("OPEN_BLOCK_POUR_TAP",
                new String[]{ "generalEvent", "eventCategory", "My Dispensers", "eventAction","Block Pour" });
        // Three placeholders in order: warning text, dispenser ID, outlet ID; the next two warning
        // entries share this layout.
        map.put("PORTAL_SNACKBAR_CANNOT_OPEN",
                new String[]{ "dispenserWarning", "warningMessage", "[text of message]", "dispenserID", "[ID of the dispenser]","outletID", "[unique id]" });
        map.put("PORTAL_WARNING_LOWER_DOOR_ALREADY_OPENED",
                new String[]{ "dispenserWarning", "warningMessage", "[text of message]", "dispenserID", "[ID of the dispenser]","outletID", "[unique id]" });
        map.put("PORTAL_KILL_SWITCH_FAILED",
                new String[]{ "dispenserWarning", "warningMessage", "[text of message]", "dispenserID", "[ID of the dispenser]","outletID", "[unique id]" });
        map.put("ON_PORTAL_REFRESH",
                new String[]{ "generalEvent", "eventCategory", "My Dispensers", "eventAction", "Refresh" });
        // errorDescription is fixed text, so the two values passed fill dispenserID and outletID
        // only.
        map.put("ON_DISPENSER_PORTAL_TIMEOUT",
                new String[]{ "event_error", "errorCategory", "Dashboard", "errorAction", "Loading Dispenser Info", "errorDescription", "Timeout","dispenserID", "[ID dispenser with error]", "outletID", "[unique id]"  });
        map.put("ON_DISPENSER_PORTAL_NO_CONNECTION",
                new String[]{ "event_error", "errorCategory", "Dashboard", "errorAction", "Loading Dispenser Info", "errorDescription", "No Connection", "outletID", "[unique id]"});
        map.put("ON_EQUIPMENT_NO_CONNECTION",
                new String[]{ "event_error", "errorCategory", "Equipment", "errorAction", "Loading Dispenser Info", "errorDescription", "No Connection", "outletID", "[unique id]"});
        map.put("DASHBOARD_LOADING_ERROR",
                new String[]{ "event_error", "errorCategory", "My Dispensers","errorAction","Loading My Dispensers Dashboard","errorDescription","[error description]" });
        // The bracketed list of sort types is one placeholder; the caller passes the single chosen
        // type, which replaces the whole string.
        map.put("EQUIPMENT_ON_SORT_BY",
                new String[]{ "apply_sort", "sortType", "[time remaining/alphabetical/layout]" });
        map.put("ON_TAP_TO_EXPAND_DISPENSER_NOTIFICATIONS",
                new String[]{ "generalEvent", "eventCategory", "Notifications", "eventAction", "Expand Message", "eventLabel", "[message]" });
        map.put("ON_TAP_ON_COLLAPSE_DISPENSER_NOTIFICATIONS",
                new String[]{ "generalEvent", "eventCategory", "Notifications", "eventAction", "Collapse Message", "eventLabel", "[message]" });
        map.put("ON_TAP_TO_EXPAND_NOT_AVAILABLE_DISPENSER_NOTIFICATIONS",
                new String[]{ "generalEvent", "eventCategory", "Notifications", "eventAction", "Expand Message", "eventLabel", "[message]" });
        // Three placeholders in order: notification text, dispenser ID, outlet ID; the opened
        // event below has the same layout.
        map.put("ON_NOTIFICATION_RECEIVED",
                new String[]{ "deviceNotificationReceived", "notificationText", "[text of notification]", "dispenserID", "[ID of dispenser it\u2019s related to]", "outletID", "[unique ID]" });
        map.put("ON_NOTIFICATION_OPENED",
                new String[]{ "deviceNotificationOpened", "notificationText", "[text of notification/message]", "dispenserID", "[ID of dispenser it\u2019s related to]", "outletID", "[unique ID]" });
        map.put("ON_TAP_TO_EXPAND_MESSAGE_NOTIFICATIONS",
                new String[]{ "generalEvent", "eventCategory", "Messages", "eventAction", "Expand Message", "eventLabel", "[message]" });
        map.put("ON_OPEN_MESSAGES_IF_WARNING_IS_PRESENT",
                new String[]{ "dispenserWarning", "warningMessage", "Poor connection, data may not be accurate" });
        map.put("ON_TAP_TO_COLLAPSE_MESSAGE_NOTIFICATIONS",
                new String[]{ "generalEvent", "eventCategory", "Messages", "eventAction", "Collapse Message", "eventLabel", "[message]" });
        // Five placeholders in order: dispenser ID, outlet ID, task name, time frame, tasks
        // remaining.
        map.put("ON_COMPLETE_CLEANING_TASK",
                new String[]{ "cleaningTaskComplete", "dispenserID", "[unique ID]", "outletID", "[unique ID]", "taskName", "[item checked]", "taskTimeFrame", "[daily/weekly /monthly]", "tasksRemaining", "[# remaining in time frame]" });
        map.put("ON_TAP_CHECKLIST_LEARN_ABOUT_TASK",
                new String[]{ "generalEvent", "eventCategory", "Checklist", "eventAction", "Learn About Task", "eventLabel", "[task title]" });
        map.put("ADD_DISPENSER_TAP",
                new String[]{ "generalEvent", "eventCategory", "Settings", "eventAction", "Add Dispenser" });
        map.put("EDIT_DISPENSER_SETTINGS",
                new String[]{ "generalEvent", "eventCategory", "Settings", "eventAction", "Edit Dispenser" });
        map.put("DISPENSER_ABOUT_TAP",
                new String[]{ "generalEvent", "eventCategory", "Settings", "eventAction", "About Dispenser" });
        map.put("DELETE_DISPENSER_BEGIN",
                new String[]{ "generalEvent", "eventCategory", "About", "eventAction", "Delete Dispenser:Begin" });
        map.put("DELETE_DISPENSER_CANCEL",
                new String[]{ "generalEvent", "eventCategory", "About", "eventAction", "Delete Dispenser:Cancel" });
        map.put("DELETE_DISPENSER_COMPLETE",
                new String[]{ "generalEvent", "eventCategory", "About", "eventAction", "Delete Dispenser:Complete" });
        map.put("RENAME_DISPENSER",
                new String[]{ "generalEvent", "eventCategory", "About", "eventAction", "Rename Dispenser" });
        map.put("DELETE_ACCOUNT",
                new String[]{ "generalEvent", "eventCategory", "Settings", "eventAction", "Delete Account: Begin" });
        map.put("CONFIRM_DELETE_ACCOUNT",
                new String[]{ "generalEvent", "eventCategory", "Settings", "eventAction", "Delete Account: Complete" });
        map.put("CANCEL_DELETE_ACCOUNT",
                new String[]{ "generalEvent", "eventCategory", "Settings", "eventAction", "Delete Account: Cancel"});
        // The text [setting]:[new value] is a single element, so it consumes one value that
        // replaces the whole string; a caller must join setting and new value into that one value.
        map.put("NOTIFICATION_SETTING_CHANGED",
                new String[]{ "setting_changed", "setting_update", "[setting]:[new value]" });
        map.put("CONFIRM_NOTIFICATION_SETTING_CHANGED",
                new String[]{ "setting_changed", "setting_update", "Allow Notifications: Disable","disableNotificationsFor", "[value selected]" });
        map.put("TAP_ON_PRIVACY_POLICY",
                new String[]{ "view_privacy_policy", "eventLabel", "Privacy Policy"});
        map.put("TAP_ON_TERMS_OF_USE",
                new String[]{ "view_terms_use", "eventLabel", "Terms of Use"});
        map.put("CONTACT_US_TAP_ON_PHONE_NUMBER",
                new String[]{ "call_from_app", "eventLabel", "Call from App" });
        map.put("TAP_ON_CONTINUE_ILEARN",
                new String[]{ "ilearn_continue","eventCategory", "Settings","eventAction","iLearn","eventLabel","Continue" });
        map.put("TAP_ON_CANCEL_ILEARN",
                new String[]{ "ilearn_cancel","eventCategory", "Settings","eventAction","iLearn","eventLabel","Cancel" });
        map.put("SCREEN_KEY_MC_ORDER",
                new String[]{ "page_view","page_name","MyCoke:Order Screen", "screen_class", OrderFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_MC_EQUIPMENT",
                new String[]{ "page_view","page_name","MyCoke:Equipment Screen", "screen_class", FreestyleFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_MC_SIGNIN",
                new String[]{ "page_view","page_name", "MyCoke:Sign In" });
        map.put("SCREEN_KEY_MC_ORDER_BUILDER",
                new String[]{ "page_view","page_name", "MyCoke:Order Builder", "screen_class", OrderBuilderActivity.class.getSimpleName() });
        map.put("ORDER_BUILDER_ADD_TO_ORDER",
                new String[]{"add_to_order", "order_source", "[name of card, eg Trending Beverages]"});
        // Declared as Object[] so it can hold non-String values after filling; a quantity passed
        // as an Integer lands in the bundle through putInt.
        map.put("ADD_TO_CART_SINGLE_ITEM",
                new Object[]{ "add_to_cart", "item_id" ,"[populate with product SKU]", "item_name","[ populate with a descriptive product name ]", "quantity", "[number of units]" });
        map.put("SELECT_ACCOUNT_OUTLET",
                new String[]{ "select_account_outlet", "outlet_id" ,"[unique id]" });
        // Three placeholders in order: error message, error code, outlet ID; error_type is fixed,
        // unlike the generic ERROR entry below.
        map.put("ORDER_ERROR",
                new String[]{ "event_error", "error_type", "Order", "error_message","[error description]", "error_code","[error code]" , "outlet_id","[outlet id]" });
        map.put("ORDER_BUILDER_ERROR",
                new String[]{ "event_error", "error_type", "Order Builder", "error_message","[error description]", "error_code","[error code]" , "outlet_id","[outlet id]" });
        map.put("SCREEN_KEY_MC_ORDER_DETAIL",
                new String[]{ "page_view","page_name", "MyCoke:Order Builder:View Order", "screen_class", OrderDetailActivity.class.getSimpleName() });
        map.put("OPEN_MENU_MC_DASHBOARD_AUTH",
                new String[]{ "page_view", "page_name", "MyCoke:Menu:Authenticated" });
        map.put("OPEN_MENU_MC_DASHBOARD_UNAUTH",
                new String[]{ "page_view", "page_name", "MyCoke:Menu:Unauthenticated" });
        map.put(AboutActivity.class.getName(),
                new String[]{ "page_view" , "page_name", "MyCoke:Dashboard:About", "screen_class", AboutActivity.class.getSimpleName() });
        map.put(OrderHistoryActivity.class.getName(),
                new String[]{ "page_view" , "page_name", "MyCoke:Order History", "screen_class", OrderHistoryActivity.class.getSimpleName() });
        map.put(MyWalletActivity.class.getName(),
                new String[]{ "page_view" , "page_name", "MyCoke:Dashboard:My Wallet", "screen_class", MyWalletActivity.class.getSimpleName() });
        // One placeholder for the user id; method is fixed text.
        map.put("LOGIN",
                new String[]{ "login", "user_id","[user id]", "method","Azure" });
        // The [itemsList] slot is replaced by whatever object is passed. trackEventWithParams
        // bundles only String and Integer values, so any other type, such as a list, is logged as
        // ignored and left out of the Firebase event. FullStoryManager still receives it.
        map.put("ADD_TO_CART",
                new Object[]{ "add_to_cart", "items","[itemsList]" });
        map.put("REMOVE_FROM_CART",
                new Object[]{ "remove_from_cart", "items", "[itemsList]" });

        // so far i see that the SCREEN_KEY_MC_DELIVERY_NOTES doesnt have the "screen class"
        map.put("SCREEN_KEY_MC_DELIVERY_NOTES",
                new String[]{ "page_view", "page_name", "MyCoke:Order Details:Delivery Notes" });

        // so far i see that the DELIVERY_NOTES_SUCCESSFUL_SAVE doesnt have more information
        map.put("DELIVERY_NOTES_SUCCESSFUL_SAVE",
                new String[]{ "save_delivery_notes", });

        map.put("SCREEN_KEY_MC_ORDER_DETAILS",
                new String[]{ "page_view", "page_name", "MyCoke:Order Details","screen_class", OrderInformationActivity.class.getSimpleName() });
        // Single-element entries carry only the event name, so the Firebase bundle holds just the
        // two local time fields and FullStoryManager gets an empty parameter array.
        map.put("TAP_ON_SUBMIT_ORDER",
                new String[]{ "submit_order_attempt" });
        map.put("TAP_ON_SHOPPING_CART_UPDATE",
                new String[]{ "checkout_update" });
        map.put("TAP_ORDER_DETAIL",
                new String[]{ "select_content", "eventLabel", "[Card name]" });
        map.put("TAP_ON_SIGN_IN_MY_COKE",
                new String[]{ "login_start" });
        map.put("SETTING_NAME_CHANGED",
                new String[]{ "setting_changed", "setting_update", "Name"});
        map.put("CATALOG_ON_PRODUCT_SELECTED",
                new String[]{ "quick_view", "item_id", "[item_id]", "item_name", "[item_name]" });
        // Four placeholders in order: search term, result count, filter count, and the 1-or-0
        // empty-result flag; search_type is fixed text and is skipped.
        map.put("CATALOG_SEARCH_EXECUTED",
                new String[]{ "search", "search_keyword", "[user entered search term]", "search_type", "catalog search", "search_results", "[results count]", "search_filter_count", "[number of filter applied to search]", "search_null", "[1=no results 0=results]" });
        map.put("SORT_EXECUTED",
                new String[]{ "apply_sort", "sort_type", "[relevance/name/size/article code]" });
        map.put("TAP_ON_HELPFUL_LINK",
                new String[]{ "external_link", "linkName", "[linkName]" });
        map.put("APPLY_FILTER",
                new String[]{ "apply_filter", "filter", "[filterType:value]" });
        // Same array content as SCREEN_KEY_MC_ORDER_DETAILS, so trackScreenByClass and that string
        // key report the same page.
        map.put(OrderInformationActivity.class.getName(),
                new String[]{ "page_view" , "page_name", "MyCoke:Order Details","screen_class", OrderInformationActivity.class.getSimpleName() });

        map.put("CANCEL_ORDER",
                new String[]{ "cancel_order", "transaction_id", "[Order/Transaction ID]" });
        map.put("EXIT_ORDER_BUILDER",
                new String[]{ "order_builder_exit" });
        map.put("SCREEN_KEY_PAYMENT_OPTIONS_MODAL",
                new String[]{ "page_view", "page_name", "MyCoke:OrderDetails:Select Payment Option", "screen_class", PaymentOptionsActivity.class.getSimpleName() });
        map.put("CHANGE_PAYMENT_OPTION",
                new String[]{ "change_payment_option" });
        map.put("CHANGE_DELIVERY_DATE",
                new String[]{ "change_delivery_date" });
        map.put("SAVE_PO_NUMBER",
                new String[]{ "checkout_save_po_number" });
        map.put("START_ORDER_BUILDER",
                new String[]{ "order_builder_start" });
        map.put("SUBMIT_FEEDBACK_RATE_MY_APP",
                new String[]{ "submit_feedback", "feedback", "[yes/no/cancel]" });
        map.put("CATALOG_VIEW_FILTERS",
                new String[]{ "catalog_view_filters" });
        map.put("VIEW_ORDER_DETAILS",
                new String[]{ "view_order_details", "order_status", "[submitted/preparing/scheduled/alert]" });
        map.put("EXIT_CHECKOUT",
                new String[]{ "exit_checkout" });
        map.put("DISPENSER_PAIRING_BEGIN",
                new String[]{ "dispenser_pairing_begin" });
        // Five placeholders in order: outlet ID, code, latitude, longitude, seconds.
        map.put("DISPENSER_PAIRING_COMPLETE",
                new String[]{ "dispenser_pairing_complete","outletId", "[outletId]", "code", "[code]", "latitude", "[latitude]" , "longitude", "[longitude]", "seconds", "[seconds]" });
        map.put("DELETE_FREESTYLE_OUTLET",
                new String[]{ "delete_freestyle_outlet", "outletId", "[outletId]" });
        map.put("DELETE_FREESTYLE_DISPENSER",
                new String[]{ "delete_freestyle_dispenser", "outletId", "[outletId]", "dispenserId", "[dispenserId]" });
        map.put("SELECT_FREESTYLE_OUTLET",
                new String[]{ "select_freestyle_outlet", "outletId", "[outletId]" });

        // Seven placeholders in order: dispenser ID, outlet ID, status, then the running-low,
        // not-available, task and total message counts.
        map.put("DISPENSER_CARD_LOADED",
                new String[]{ "dispenser_card_loaded", "dispenser_id" ,"[dispenser_id]", "outlet_id", "[outlet_id]", "dispenser_status", "[Critical/Normal/Attention Needed/Not Found/Connection Error/etc..]", "msg_running_low" ,"[msg_running_low]", "msg_not_available" ,"[msg_not_available]", "msg_tasks" ,"[msg_tasks]", "msg_total" ,"[msg_total]" });
        map.put("BARCODE_SCAN_SEARCH",
                new String[]{ "barcode_scan_search", "search_keyword", "[user entered search term]", "search_type", "barcode scan search", "search_results", "[results count]", "search_filter_count", "[number of filter applied to search]", "search_null", "[1=no results 0=results]" });
        map.put("BARCODE_SCAN_PRODUCT",
                new String[]{ "barcode_scan_product", "search_keyword", "[user entered search term]", "search_type" ,"barcode scan product", "search_results", "[results count]", "search_filter_count", "[number of filter applied to search]", "search_null", "[1=no results 0=results]" });
        // Four placeholders in order: error type, message, code, outlet ID.
        map.put("ERROR",
                new String[]{ "event_error" ,"error_type" ,"[error_type]","error_message", "[error_message]", "error_code" ,"[error_code]" ,"outlet_id" ,"[outlet_id]" });
        map.put("START_RAPID_REORDER",
                new String[]{ "rapid_reorder_start" });
        map.put("CANCEL_RAPID_REORDER",
                new String[]{ "rapid_reorder_cancel" });
        map.put("SCREEN_KEY_MC_ACCOUNT",
                new String[]{ "page_view","page_name","MyCoke:Account Screen", "screen_class",AccountFragment.class.getSimpleName() });
        map.put("SCREEN_KEY_MC_OUTLETS_ACCOUNTS",
                new String[]{ "page_view","page_name", "MyCoke:Outlets/Accounts", "screen_class",OutletsFragment.class.getSimpleName() });

        // EST work order start.
        map.put("ON_EST_STEP_1",
                new String[]{ "EVENT_STEPPER_VIEW", "page_name", "MyCoke:Create EST - Step 1" });
        // These stepper entries use EVENT_STEPPER_VIEW as the event name instead of page_view, so
        // Firebase records them under that name with page_name as their only caller-visible
        // parameter.
        map.put("ON_EST_STEP_2",
                new String[]{ "EVENT_STEPPER_VIEW", "page_name", "MyCoke:Create EST - Step 2" });
        map.put("ON_EST_STEP_3",
                new String[]{ "EVENT_STEPPER_VIEW", "page_name", "MyCoke:Create EST - Step 3" });
        map.put("ON_EST_STEP_4",
                new String[]{ "EVENT_STEPPER_VIEW", "page_name", "MyCoke:Create EST - Step 4" });
        map.put("ON_EST_STEP_5",
                new String[]{ "EVENT_STEPPER_VIEW", "page_name", "MyCoke:Create EST - Step 5" });
        map.put("EST_TICKET_THANK_YOU",
                new String[]{ "EVENT_STEPPER_VIEW", "page_name", "MyCoke:Create EST - Thank You" });

        // EST work order end.

        // EST work order start.
        map.put("ON_EQUIPMENT_REPAIR_TICKET",
                new String[]{ "page_view", "page_name", "MyCoke:Equipment Repair Ticket"});
        map.put("TAP_ON_SMALL_PARTS",
                new String[]{ "page_view", "page_name", "MyCoke:Small Parts Order" });
        map.put("TAP_ON_PLANNED_REQUEST",
                new String[]{ "page_view", "page_name", "MyCoke:Planned Service Request" });
        map.put("FIND_YOUR_OPTIONS",
                new String[]{ "page_view", "page_name", "MyCoke:Find your Outlet" });
        map.put("SEARCH_BY_OUTLET_NUMBER",
                new String[]{ "page_view", "page_name", "MyCoke:Search by Outlet Number" });
        map.put("SEARCH_BY_PHONE_NUMBER",
                new String[]{ "page_view", "page_name", "MyCoke:Search by Phone Number" });
        map.put("SEARCH_BY_ADDRESS",
                new String[]{ "page_view", "page_name", "MyCoke:Search by Address" });
        map.put("SEARCH_RESULTS",
                new String[]{ "page_view", "page_name", "MyCoke:Outlet Results" });
        map.put("SCREEN_ORDER_CONFIRMATION",
                new String[]{ "page_view", "page_name", "MyCoke:Thank You" });

        // EST work order end.
        return map;
    }

    /**
     * Needs a Context for FirebaseAnalytics.getInstance; normally reached through setup so that
     * getInstance has an object to return.
     */
    public Analytics(Context context) {
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Does not create anything: before setup it logs an error and returns null, so a chained call
     * such as getInstance().trackEventByKey(key) then throws NullPointerException.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            LogUtil.e("Analytics not initialized. Call setup before getting instance.");
        }

        return instance;
    }

    /**
     * Used for log output only. Writes each entry as key, colon, value and a trailing space, in
     * the Bundle's key-set order. For example, a bundle holding only quantity=3 gives "quantity: 3
     * ". A null value prints as null, and a null bundle gives an empty string.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key);
            sb.append(": ");
            sb.append(bundle.get(key));
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Must run before any getInstance call; each call builds a new instance and replaces the
     * static one.
     */
    public static void setup(Context context) {
        instance = new Analytics(context);
    }

    /**
     * Adds two string entries derived from the current time through the formatters in Constants.
     * trackEventWithParams calls this before adding its own pairs, so a caller key named
     * local_time_hour or local_time_day_of_week would overwrite these values.
     */
    public final void addLocalTimeParams(Bundle params) {
        Date now = new Date();
        String hour = Constants.getHourFormat().format(now);
        String dayName = Constants.getWeekdayNameFormat().format(now);
        params.putString("local_time_hour", hour);
        params.putString("local_time_day_of_week", dayName);
    }

    /**
     * Builds a fresh Bundle from alternating key/value arguments and sends it to Firebase under
     * eventName. Keys are cast to String, so a non-String key throws ClassCastException.
     */
    public final void trackEventWithParams(String eventName, Object... params) {
        Bundle bundle = new Bundle();
        addLocalTimeParams(bundle);
        // Steps two at a time while i < length - 1. With five elements, i takes 0 and 2, giving
        // pairs (0,1) and (2,3); element 4 has no value and is skipped. With zero elements the
        // loop never runs.
        for (int i = 0; i < (params.length - 1); i += 2) {
            // Only String and Integer values are kept; null, Long, Double, lists and any other
            // type are logged and dropped from the bundle.
            if (params[i + 1] instanceof String) {
                bundle.putString((String)params[i], (String)params[i + 1]);
            } else if (params[i + 1] instanceof Integer) {
                bundle.putInt((String)params[i], (Integer)params[i + 1]);
            } else {
                LogUtil.e("Ignoring " + params[i +1]);
            }
        }
        LogUtil.i("Event " + eventName + " tracked with: " + bundleToString(bundle));
        // Sends the name and bundle as built; no check on event name or parameter count happens
        // here.
        firebaseAnalytics.logEvent(eventName, bundle);
    }


    /**
     * Expects index 0 to hold the event name and the rest to be key/value pairs. copyOfRange makes
     * a new array, so the template is never touched. An empty array makes copyOfRange throw
     * because its start index exceeds its end, and a null first element throws
     * NullPointerException at toString.
     */
    public final void trackEventWithFullStory(Object[] screenData) {
        Object[] params = Arrays.copyOfRange(screenData, 1, screenData.length);
        trackEventWithParams(screenData[0].toString(), params);
        // FullStoryManager gets the same pairs without the event name and without the local time
        // fields, which exist only in the Firebase bundle.
        FullStoryManager.getSharedInstance().logScreenViewed(params);
    }

    /**
     * Unlike the other paths, this writes the time fields into the caller's own Bundle, changing
     * that object, and skips FullStoryManager. A null Bundle fails inside addLocalTimeParams.
     */
    public void trackEventBundle(String screenName, Bundle params) {
        addLocalTimeParams(params);
        LogUtil.i("Event " + screenName + " tracked with: " + params.toString());
        firebaseAnalytics.logEvent(screenName, params);
    }

    /**
     * Sends the stored array unchanged, so placeholders go out as literal text;
     * SCREEN_KEY_ABOUT_FRAGMENT, for example, reports dispenserID as "[dispenser ID]". An unknown
     * key is only logged.
     */
    public void trackEventByKey(String key) {
        LogUtil.i("Request to track event from key: " + key);
        if (eventMap.containsKey(key)) {
            trackEventWithFullStory(eventMap.get(key));
        }
    }

    // Pass in the matching event values to replace "[]"s with
    public void trackEventWithValues(String key, Object... values) {
        LogUtil.i("Request to track event from key: " + key + " values(" + values.length + ") " + Arrays.toString(values));
        // Counts values used so far; each placeholder takes the next value, left to right.
        int valueIndex = 0;
        if (eventMap.containsKey(key)) {
            // The clone lets the shared template in eventMap keep its bracket text for later
            // calls; the elements themselves are still shared references.
            Object[] screenData = eventMap.get(key).clone();

            for (int i = 0; i < screenData.length; ++i)
            {
                // Any element whose text contains '[' counts as a placeholder. Take
                // SCREEN_KEY_ABOUT_FRAGMENT with values ("D1", "O7"): indexes 4 and 6 become D1
                // and O7, and every other element stays. With fewer values, the later placeholders
                // stay literal; extra values are ignored. A replaced slot is not examined again,
                // so a null value is not read here.
                if (screenData[i].toString().contains("[") && valueIndex < values.length) {
                    screenData[i] = values[valueIndex];
                    ++valueIndex;
                }
            }

            trackEventWithFullStory(screenData);
        }
    }

    /**
     * Uses getName, the binary class name, which matches the keys built with getName in
     * buildEventMap; a class with no entry tracks nothing.
     */
    public void trackScreenByClass(Class screenClass) {
        trackScreenByKey(screenClass.getName());
    }

    /**
     * Same lookup and hand-off as trackEventByKey; only the log text differs.
     */
    public void trackScreenByKey(String key) {
        LogUtil.i("Request to track screen from key: " + key);
        if (eventMap.containsKey(key)) {
            trackEventWithFullStory(eventMap.get(key));
        }
    }

    /**
     * Builds a fresh three-element array, so any page name can be tracked without a map entry; it
     * carries no screen_class or other parameters.
     */
    public void trackScreenByName(String screenName) {
        LogUtil.i("Request to track screen by screen name: : " + screenName);
        trackEventWithFullStory(new String[]{ "page_view", "page_name", screenName });
    }
}
