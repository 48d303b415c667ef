package com.sydenex.android.cep.base.infrastructure.common

import android.content.Intent
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemModel
import com.sydenex.android.loggingsdk.util.LogUtil

class NotificationActionManager {


    /**
     * Mutable state shared through the singleton. It is written only by updateState and reset, and
     * it starts as the shared Empty instance.
     */
    var state: NotificationActionState = NotificationActionState.Empty.instance

    companion object {
        /**
         * Created eagerly when the companion initializes, and returned by every getSharedInstance
         * call.
         */
        private val instance = NotificationActionManager()

        /**
         * Lets Java callers write NotificationActionManager.getSharedInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun getSharedInstance(): NotificationActionManager {
            return instance
        }
    }


    /**
     * Tests the intent's data URI as a string. A missing URI becomes the literal "null", which
     * matches no pattern, so the result is false. The support and cona patterns must be prefixes,
     * while the others may appear anywhere. Each pattern here has a matching body test in
     * updateState, so a true result reaches one of those states unless the intent action is
     * DEEP_LINK.
     */
    fun isMyCokeDeepLink(intent: Intent): Boolean {
        val data = intent.data?.toString() ?: "null"
        return data.startsWith("mycoke://support") ||
                data.startsWith("mycoke://cona") ||
                data.contains("mycoke://order/email") ||
                data.contains("mycoke://supporttab/email") ||
                data.contains("mycoke://service") ||
                data.contains("mycoke://equipment") ||
                data.contains("mycoke://freestyle")

    }

    /**
     * Checks the state passed in, not the state field. It returns true for exactly the seven
     * states that updateState derives from body text, including DeepLinkToUnAuthNavigateCONA.
     */
    fun isAuthRequiredState(state: NotificationActionState): Boolean {
        return state is NotificationActionState.DeepLinkToAuthOrderUser ||
                state is NotificationActionState.DeepLinkToAuthFreestyleUser ||
                state is NotificationActionState.DeepLinkToAuthEquipmentUser ||
                state is NotificationActionState.DeepLinkToAuthSupportUser ||
                state is NotificationActionState.DeepLinkToSupportFAQ ||
                state is NotificationActionState.DeepLinkToUnAuthNavigateCONA ||
                state is NotificationActionState.DeepLinkToSupport
    }

    /**
     * Returns true only for the two url-selected states, Order and Dashboard. The state to check
     * is passed in explicitly.
     */
    fun isOrderOrDashboardState(state: NotificationActionState): Boolean {
        return state is NotificationActionState.DeepLinkToOrder ||
                state is NotificationActionState.DeepLinkToDashboard
    }

    /**
     * Without this call, the last state persists and is seen again by later readers of the state
     * field.
     */
    fun reset() {
        state = NotificationActionState.Empty.instance
    }

    /**
     * Only the DEEP_LINK path reads title, url and the id fields. The body path uses body as the
     * state id, with null outletIds and signInRequired false.
     */
    fun updateState(
        title: String?,
        body: String,
        action: String?,
        url: String?,
        outletId: String?,
        externalOutletNumber: String?,
        signInRequired: Boolean,
        pastOrderId: String,
        id: String?,
        externalUrl: String?,
        phoneNumber: String?,
        freestyleOutletId: String?,
        dispenserSerialNumber: String?,
        selectedTab: String?
    ) {
        LogUtil.i("External Outlet Number on set state: $externalOutletNumber")
        // Set only on the DEEP_LINK path, and only when both ids are non-empty. For example,
        // outletId "A1" with externalOutletNumber "" leaves it null.
        var outletIds: OutletIds? = null

        // Branches are tried in order. A DEEP_LINK action never falls through to the body tests,
        // even when its url is unknown.
        when {
            action == "DEEP_LINK" -> {
                if (!outletId.isNullOrEmpty() && !externalOutletNumber.isNullOrEmpty()) {
                    outletIds = OutletIds(outletId, externalOutletNumber)
                }
                // Url values are compared exactly and case-sensitively, so
                // "deeplink:DashboardPage" reaches the final else.
                if (url == "deepLink:DashboardPage") {
                    state =
                        NotificationActionState.DeepLinkToDashboard(
                            id,
                            outletIds,
                            signInRequired,
                            pastOrderId
                        )
                } else if (url == "deepLink:OrderPage") {
                    state =
                        NotificationActionState.DeepLinkToOrder(
                            id,
                            outletIds,
                            signInRequired
                        )
                } else if (url == "deepLink:CartPage") {
                    // The cart state takes no signInRequired argument; its constructor always
                    // passes true to the base class.
                    state = NotificationActionState.DeepLinkToCart(
                        id,
                        outletIds
                    )
                } else if (url == "deepLink:EquipmentPage") {
                    state =
                        NotificationActionState.DeepLinkToEquipment(
                            id,
                            outletIds,
                            freestyleOutletId,
                            signInRequired
                        )
                } else if (url == "deepLink:MessageCenterPage") {
                    // Keeps the notification title and body for display. Callers fill phoneNumber
                    // from their "number" field.
                    state =
                        NotificationActionState.DeepLinkToMessageCenter(
                            id,
                            title,
                            body,
                            outletIds,
                            signInRequired,
                            phoneNumber,
                        )
                } else if (url == "mycoke://freestyle_ingredients" ||
                    url == "deepLink:DispenserDetailsPage"
                ) {
                    // Two different url values, the freestyle ingredients link and the
                    // DispenserDetailsPage key, both lead here.
                    state =
                        NotificationActionState.DeepLinkToDispenserDetails(
                            id,
                            outletIds,
                            freestyleOutletId,
                            dispenserSerialNumber,
                            selectedTab,
                            signInRequired
                        )
                } else if (url == "deepLink:ExternalPage") {
                    state =
                        NotificationActionState.DeepLinkToExternalPage(
                            id,
                            outletIds,
                            signInRequired,
                            externalUrl
                        )
                } else {
                    LogUtil.i("state not found: action: $action, url: $url")
                    // An unknown url clears any earlier state instead of keeping it.
                    state = NotificationActionState.Empty.instance
                }
            }
            // before the support cases, whose prefix it shares
            body.contains("mycoke://supporttab/email") ->
                state = NotificationActionState.DeepLinkToAuthSupportUser(body, null, false)
            body.startsWith("mycoke://support") && body.contains("faq") ->
                state = NotificationActionState.DeepLinkToSupportFAQ(body, null, false)
            body.startsWith("mycoke://support") ->
                state = NotificationActionState.DeepLinkToSupport(body, null, false)
            body.contains("mycoke://order/email") ->
                state = NotificationActionState.DeepLinkToAuthOrderUser(body, null, false)
            // Service and equipment links share one state.
            body.contains("mycoke://service") || body.contains("mycoke://equipment") ->
                state = NotificationActionState.DeepLinkToAuthEquipmentUser(body, null, false)
            body.contains("mycoke://freestyle") ->
                state = NotificationActionState.DeepLinkToAuthFreestyleUser(body, null, false)
            // Tested last, so a body that also contains an earlier pattern gets that earlier
            // state.
            body.startsWith("mycoke://cona") ->
                state = NotificationActionState.DeepLinkToUnAuthNavigateCONA(body, null, false)
            else -> state = NotificationActionState.Empty.instance
        }
    }

    /**
     * When the data URI is a mycoke link, only the URI and intent.action are used and all extras
     * are ignored. Otherwise the extras drive the update, with the "detailBody" extra as the body.
     */
    fun handleIntent(intent: Intent) {
        val bundle = intent.extras
        LogUtil.i("setup with ${bundle?.keySet()} ")

        val action = intent.getStringExtra("action") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        val outletId = intent.getStringExtra("outletId") ?: ""
        val externalOutletNumber = intent.getStringExtra("externalOutletNumber") ?: ""
        val pastOrderId = intent.getStringExtra("pastOrderId") ?: ""
        // Only a case-insensitive "true" gives true. A missing extra or any other text gives
        // false.
        val signInRequired = intent.getStringExtra("signInRequired")?.toBoolean() ?: false
        val id = intent.getStringExtra("id") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        val detailBody = intent.getStringExtra("detailBody") ?: ""
        val externalUrl = intent.getStringExtra("externalUrl") ?: ""
        val number = intent.getStringExtra("number") ?: ""
        val freestyleOutletId = intent.getStringExtra("freestyleOutletId") ?: ""
        val dispenserSerialNumber = intent.getStringExtra("dispenserSerialNumber") ?: ""
        val selectedTab = intent.getStringExtra("selectedTab") ?: ""

        // A missing URI becomes "null", which no body test matches.
        val body = intent.data?.toString() ?: "null"
        val intentAction = intent.action

        // The action passed is intent.action. For example, a VIEW intent is not DEEP_LINK, so its
        // URI goes through the body tests.
        if (isMyCokeDeepLink(intent)) updateState("", body,
            intentAction ?: "", "", "", "", false,
            "", "", "", "" ,
            "", "","" )
        else { updateState(
            title,
            detailBody,
            action,
            url,
            outletId,
            externalOutletNumber,
            signInRequired,
            pastOrderId,
            id,
            externalUrl,
            number,
            freestyleOutletId,
            dispenserSerialNumber,
            selectedTab
        ) }
    }


    /**
     * Always takes the extras-style path and never checks for a data URI. Values come from the
     * data map, and the title comes from notification.title.
     */
    fun handleNotification(notification: Notification) {

        val action = notification.data["action"] ?: ""
        val url = notification.data["url"] ?: ""
        val outletId = notification.data["outletId"] ?: ""
        val externalOutletNumber = notification.data["externalOutletNumber"] ?: ""
        val pastOrderId = notification.data["pastOrderId"] ?: ""
        // Parsed the same way as in handleIntent, so a missing key or any text other than "true"
        // gives false.
        val signInRequired = notification.data["signInRequired"]?.toBoolean() ?: false
        val id = notification.data["id"] ?: ""
        val detailBody = notification.data["detailBody"] ?: ""
        val externalUrl = notification.data["externalUrl"] ?: ""
        val number = notification.data["number"] ?: ""
        val freestyleOutletId = notification.data["freestyleOutletId"] ?: ""
        val dispenserSerialNumber = notification.data["dispenserSerialNumber"] ?: ""
        val selectedTab = notification.data["selectedTab"] ?: ""

        LogUtil.i("External Outlet Number from notification: $externalOutletNumber")

            updateState(
            notification.title,
            detailBody,
            action,
            url,
            outletId,
            externalOutletNumber,
            signInRequired,
            pastOrderId,
            id,
            externalUrl,
            number,
            freestyleOutletId,
            dispenserSerialNumber,
            selectedTab
        )
    }

    /**
     * Passes item fields straight through with no empty-string defaults.
     */
    fun handleMessageCenterItem(item: MessageCenterItemModel.Item, hyperlink: String?) {

        LogUtil.i("External Outlet Number from Message Center Item Model:  ${item.data.externalOutletNumber}")

            val action = item.data.action

            var url = item.data.url
            // A non-empty hyperlink replaces the item's url. For example, hyperlink
            // "deepLink:CartPage" over item url "deepLink:OrderPage" gives the cart state,
            // provided the action is DEEP_LINK. A null or empty hyperlink keeps the item url.
            if (hyperlink != null && hyperlink.isNotEmpty()){
                url = hyperlink
            }
            val outletId = item.data.outletId
            val externalOutletNumber = item.data.externalOutletNumber
            val pastOrderId = item.data.pastOrderId
            val signInRequired = item.data.signInRequired
            // The id comes from the item itself, not from item.data.
            val id = item.id
            val title = item.title
            val detailBody = item.data.detailBody
            val externalUrl = item.data.externalUrl
            val number = item.data.number
            val freestyleOutletId = item.data.freestyleOutletId
            val dispenserSerialNumber = item.data.dispenserSerialNumber
            val selectedTab = item.data.selectedTab

            updateState(
                title,
                detailBody,
                action,
                url,
                outletId,
                externalOutletNumber,
                signInRequired,
                pastOrderId,
                id,
                externalUrl,
                number,
                freestyleOutletId,
                dispenserSerialNumber,
                selectedTab
            )
    }
}
