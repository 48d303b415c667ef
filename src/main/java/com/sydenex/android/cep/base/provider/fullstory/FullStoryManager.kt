/*
 * Forwards app events and user data to FullStory. Each log method builds a map of attributes and
 * sends it as one named FS event, often echoing the values to LogUtil first, and the set methods
 * push single user variables. identifyUser ties the session to a user or anonymizes it. Once
 * registerReadyListener has run, the ready listener copies the session URL into Crashlytics as a
 * custom key. The object keeps no state and every member goes to the static FS API, so any
 * instance from getSharedInstance behaves the same.
 */
package com.sydenex.android.cep.base.provider.fullstory

import android.text.TextUtils
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.google.firebase.crashlytics.FirebaseCrashlytics

public class FullStoryManager {


    /**
     * Falls back to an empty string when FullStory has no session URL, so callers never get null.
     */
    public val currentSessionUrl: String
        get() = FS.getCurrentSessionURL() ?: ""

    /**
     * Same as currentSessionUrl but passes true as the flag to FS, and also gives an empty string
     * when there is no URL.
     */
    public val currentSessionUrlWithFlag: String
        get() = FS.getCurrentSessionURL(true) ?: ""

    /**
     * The listener acts only when FullStory calls onReady, so this must be registered before the
     * session becomes ready for the URL to reach Crashlytics.
     */
    public fun registerReadyListener () {
        FS.setReadyListener(FSSessionReadyListener())
    }

    /**
     * Nested rather than inner, so it holds no reference to the manager and keeps no state of its
     * own.
     */
    class FSSessionReadyListener :
        FSOnReadyListener {
        override fun onReady(sessionData: FSSessionData) {
            val crashlyticsInstance = FirebaseCrashlytics.getInstance()
            // Tags crash reports with the FullStory session URL under the key "FSsessionURL",
            // letting a crash be matched to its recorded session.
            crashlyticsInstance.setCustomKey(
                "FSsessionURL",
                sessionData.currentSessionURL
            )
        }
    }

    // Returns true when FullStory reports no current session id.
    public val isSessionActive: Boolean
        get() = TextUtils.isEmpty(FS.getCurrentSession() ?: "")

    /**
     * Nullable account and issue levels go into the map as null values. It uses the same keys as
     * logPhoneFixCallInitiated, so the two events can be compared attribute by attribute.
     */
    public fun logEquipmentServiceTicket(
        requestType: String,
        troubleCodeId: String,
        accountACN: String?,
        equipmentType: String,
        typeOfIssueL1: String?,
        typeOfIssueL2: String?,
        phonefixeligible: Boolean,
        useronsite: Boolean
    ) {
        // The same values, including the account ACN, also go to the local log.
        LogUtil.i("Log EquipmentServiceTicket:requestType: $requestType,troublecode:$troubleCodeId, accountACn :$accountACN, equipmentType : $equipmentType,typeofIssue: $typeOfIssueL1, typeofissue2: $typeOfIssueL2,phonefixeligible :$phonefixeligible,useronsite :$useronsite")
        FS.event(
            "Equipment Service Request Submitted", mapOf(
                "request_type" to requestType,
                "trouble_code" to troubleCodeId,
                "accountACN" to accountACN,
                "equipment_type" to equipmentType,
                "L1_issue" to typeOfIssueL1,
                "L2_issue" to typeOfIssueL2,
                "phone_fix_eligible" to phonefixeligible,
                "user_onsite" to useronsite
            )
        )
    }

    /**
     * Sends the same attribute set as logEquipmentServiceTicket under a different event name.
     */
    public fun logPhoneFixCallInitiated(
        requestType: String,
        troubleCodeId: String,
        accountACN: String?,
        equipmentType: String,
        typeOfIssueL1: String?,
        typeOfIssueL2: String?,
        phonefixeligible: Boolean,
        useronsite: Boolean
    ) {
        LogUtil.i("Log Phone Fix Call Initiated:requestType: $requestType,troublecode:$troubleCodeId, accountACn :$accountACN, equipmentType : $equipmentType,typeofIssue: $typeOfIssueL1, typeofissue2: $typeOfIssueL2,phonefixeligible :$phonefixeligible,useronsite :$useronsite")
        FS.event(
            "Phone Fix Call Initiated", mapOf(
                "request_type" to requestType,
                "trouble_code" to troubleCodeId,
                "accountACN" to accountACN,
                "equipment_type" to equipmentType,
                "L1_issue" to typeOfIssueL1,
                "L2_issue" to typeOfIssueL2,
                "phone_fix_eligible" to phonefixeligible,
                "user_onsite" to useronsite
            )
        )
    }

    /**
     * Emits a session log line rather than an event; for example, key "screen" and value "Home"
     * give "screen : Home" at INFO level.
     */
    public fun logInfo(key: String, value: String) {
        FS.log(FS.LogLevel.INFO, "$key : $value")
    }


    /**
     * accountId is sent under the key "accountACN" to match the other events.
     */
    fun logFreestyleMachineManaged(dispenserSerialNumber: String, accountId: String) {
        LogUtil.i("Log FreestyleDispenser: dispenserSerialNumber : $dispenserSerialNumber,accountId : $accountId")
        FS.event(
            "Freestyle Machine Managed",
            mapOf("dispenserSerialNumber" to dispenserSerialNumber, "accountACN" to accountId)
        )
    }


    /**
     * Unlike the ticket methods, troubleCodeId may be null here and no phone-fix or on-site flags
     * are sent.
     */
    public fun logIssueResolved(
        issueType: Boolean, requestType: String,
        troubleCodeId: String?,
        accountACN: String?,
        equipmentType: String,
        typeOfIssueL1: String?,
        typeOfIssueL2: String?
    ) {
        LogUtil.i("Log issue resolved button tap: $requestType,troublecode:$troubleCodeId, accountACn :$accountACN, equipmentType : $equipmentType,typeofIssue: $typeOfIssueL1, typeofissue2: $typeOfIssueL2")
        val fullStoryAttributes = mapOf(
            "request_type" to requestType,
            "trouble_code" to troubleCodeId,
            "accountACN" to accountACN,
            "equipment_type" to equipmentType,
            "L1_issue" to typeOfIssueL1,
            "L2_issue" to typeOfIssueL2
        )
        // issueType acts as a resolved flag: false sends "issue_not_resolved_KA" and true sends
        // "issue_resolved_KA", both with the same six attributes.
        if (!issueType) {
            FS.event("issue_not_resolved_KA", fullStoryAttributes)
        } else {
            FS.event("issue_resolved_KA", fullStoryAttributes)
        }
    }

    /**
     * Nothing is written to the local log, and outletACN is reported under "accountACN".
     */
    public fun logDdcoProposedOrder(
        outletACN: String?,
        orderQuantity: Int,
        mobileOrder: Boolean
    ) {
        FS.event("DDCO Proposed Order", mapOf("orderQuantity" to orderQuantity,
            "mobileOrder" to mobileOrder,
            "accountACN" to outletACN))
    }

    /**
     * Money values are sent as the Doubles given, with no rounding, and outletACN is reported
     * under "accountACN".
     */
    public fun logPurchaseOrder(
        deliveryCharge: Double,
        paymentType: String,
        shippingCharge: Double,
        subTotal: Double,
        tax: Double,
        total: Double,
        totalDiscount: Double,
        webOrderId: String,
        outletACN: String,
        orderType: String,
        orderQuantity: Int,
        minimumOrderCharge: Boolean,
        proposedOrder: Boolean,
        mobileOrder: Boolean
    ) {
        FS.event(
            "Purchase Order", mapOf(
                "deliveryCharge" to deliveryCharge,
                "paymentType" to paymentType,
                "shippingCharge" to shippingCharge,
                "subTotal" to subTotal,
                "tax" to tax,
                "total" to total,
                "totalDiscount" to totalDiscount,
                "webOrderId" to webOrderId,
                "accountACN" to outletACN,
                "orderType" to orderType,
                "orderQuantity" to orderQuantity,
                "minimumOrderCharge" to minimumOrderCharge,
                "proposedOrder" to proposedOrder,
                "mobileOrder" to mobileOrder
            )
        )
    }

    /**
     * The whole array goes in as one value under "ScreenName", not as separate entries.
     */
    public fun logScreenViewed(screenName: Array<Any>) {
        FS.event("Screen Viewed", mapOf("ScreenName" to screenName))
    }

    public fun logOutletUserType(selectedOutletCustomerPersona : String) {
        FS.event("Selected_Outlet_UserType", mapOf("customerPersona" to selectedOutletCustomerPersona))
    }

    /**
     * Sends the same payload as logOutletUserType; only the event name differs.
     */
    public fun logOutletUserTypeWebLink(selectedOutletCustomerPersona: String) {
        FS.event(
            "Selected_Outlet_UserType_Web_Link",
            mapOf("customerPersona" to selectedOutletCustomerPersona)
        )
    }

    /**
     * partnumbers is sent as a single string under "part_numbers".
     */
    public fun logSmallPartsOrder(accountACN: String?,
                                  orderQuantity: Int,
                                  partnumbers: String) {
        FS.event(
            "Small Parts Order Submitted", mapOf(
                "accountACN" to accountACN,
                "orderQuantity" to orderQuantity,
                "part_numbers" to partnumbers
            )
        )
    }


    /**
     * Each flag defaults to false, so callers pass only the button tapped. For example,
     * logWelcomeScreen(signInBtnClicked = true) sends sign_In true and the other three false.
     * helpBtnClicked is reported as "trouble_Signing_In_Clicked".
     */
    public fun logWelcomeScreen(guestLoginBtnClicked: Boolean = false, signInBtnClicked: Boolean = false, singupBtnClicked: Boolean = false, helpBtnClicked: Boolean = false) {
        FS.event(
            "Welcome Screen",
            mapOf(
                "guest_Login_Button_Clicked" to guestLoginBtnClicked,
                "sign_In_Button_Clicked" to signInBtnClicked,
                "sign_Up_Now_Button_Clicked" to singupBtnClicked,
                "trouble_Signing_In_Clicked" to helpBtnClicked
            )
        )
    }



    /**
     * errorMessage must be given even when loginSuccess is true.
     */
    public fun logMobileLoginAttempt(loginSuccess: Boolean, errorMessage : String) {
        FS.event("mobile_login_attempt", mapOf("login_success" to loginSuccess, "login_error_message" to errorMessage))
    }


    public companion object {

        private val instance: FullStoryManager? = null

        // instance is never assigned, so each call hands out a new FullStoryManager
        @JvmStatic
        @Synchronized
        public fun getSharedInstance(): FullStoryManager {
            return instance ?: FullStoryManager()
        }
    }


    /**
     * A null value makes no call, so the existing user var is left as it was.
     */
    public fun setDispenserCardTest(value: String?) {
        value?.let { FS.setUserVars(mapOf("dispenser_card_test" to it)) }
    }


    /**
     * A non-null user is identified by its id, and null anonymizes the session.
     */
    public fun identifyUser(userInfo : User?) {
        userInfo?.apply {
            // apply returns the non-null receiver, so the run branch is reached only when userInfo
            // is null.
            FS.identify(id)
        } ?: run { FS.anonymize() }
    }

    /**
     * Follows the same null-skip rule as the other setters.
     */
    public fun setOutletId(value: String?) {
        value?.let {
            FS.setUserVars(mapOf("outletId" to it))
        }
    }

    public fun setFreestyleSerialNumbers(value: String?) {
        value?.let { FS.setUserVars(mapOf("freestyle_serial_numbers_str" to it)) }
    }

    public fun setProposedOrderAnalytics(value : String?) {
        value?.let { FS.setUserVars(mapOf("proposed_Order_Analytics" to it)) }
    }

    public fun setUserType(value : String?) {
       // A null or empty value is reported as "UnAuth", so unlike the other setters this always
       // sets userType; for example, setUserType("") sends "UnAuth".
       FS.setUserVars(mapOf("userType" to if(value.isNullOrEmpty()) "UnAuth" else value))
    }

}
