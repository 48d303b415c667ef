/*
 * Feeds user and outlet context into the Qualtrics SDK's property store and registers screen
 * visits so intercepts can target them. trackScreenAppear builds an outlet summary from
 * AddressRepository results and caches it in AppPreferences.outletAcnNo. It fetches only while
 * that cache is empty and a user is logged in, then pushes the cache with user, FullStory session
 * and screen name. The confirmation methods set screen, bottler, outlet and session keys that
 * clearProperties later blanks. initialize hands the project to the SDK; hasInitializedIntercepts
 * reports whether the SDK holds any initialized intercepts.
 */
package com.sydenex.android.cep.base.provider.qualtrics

import android.content.Context
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.qualtrics.digital.Qualtrics

class QualtricsManager {
    private val addressRepository: AddressRepository = AddressRepository.getInstance()

    /**
     * Holds the last summary built by trackScreenAppear; each outcome of either fetch branch
     * overwrites it.
     */
    private var statusText: String = ""

    companion object {
        // Never assigned, so every call hands out a new manager.
        private val instance: QualtricsManager? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): QualtricsManager {
            return instance ?: QualtricsManager()
        }
    }

    fun initialize(context: Context) = Qualtrics.instance().initializeProject(
        "YOUR_BRAND_ID",
        "YOUR_PROJECT_ID",
        context
    )

    /**
     * True only once the SDK's initializedIntercepts collection has at least one entry.
     */
    fun hasInitializedIntercepts() = Qualtrics.instance().initializedIntercepts.isNotEmpty()

    suspend fun trackScreenAppear(screenName: String) {
        // Users whose type is not the default get both an order and an equipment lookup;
        // default-type users get only equipment in the else branch. If outletAcnNo is already
        // non-empty, both branches are skipped and the cached value is reused, so the network
        // calls run at most until a summary is stored.
        if (AppPreferences.getInstance().outletAcnNo.isEmpty()
            && AppPreferences.getInstance().loggedUser != null
            && !AppUtility.hasDefaultUserType()
        ) {
            var equipmentNumbers = ""
            var equipmentFailed = false
            // The order lookup comes first; the equipment lookup runs only if it succeeds.
            when (val orderRes = addressRepository.getBottlerOutlets()) {
                is Success -> {
                    when (val ticketRes = addressRepository.fetchOutletResult(AppUtility.getCacheControl(false))) {
                        is Success -> {
                            equipmentNumbers = ticketRes.data?.outlets?.joinToString { it.outletNumber }.toString()
                        }
                        is Failure -> {
                            equipmentFailed = true
                            // Keeping the cache empty on failure makes the next screen appearance
                            // repeat the fetch.
                            AppPreferences.getInstance().outletAcnNo = ""
                        }
                    }
                    val orders = orderRes.data?.second.orEmpty()
                    // Example: orders with display numbers A1 and A2 and outlets 500 and 501 give
                    // "order - A1, A2, equipment - 500, 501", since joinToString separates items
                    // with ", ".
                    statusText = "order - ${orders.joinToString { it.ids.displayNumber }}, equipment - $equipmentNumbers"
                    // The summary is only cached when the equipment lookup succeeded, so a partial
                    // result is never reused.
                    AppPreferences.getInstance().outletAcnNo = if (equipmentFailed) "" else statusText
                }
                is Failure -> {
                    // A failed order lookup skips the equipment call entirely and leaves the cache
                    // empty for a retry.
                    statusText = "order - "
                    AppPreferences.getInstance().outletAcnNo = ""
                }

            }
        }else if (AppPreferences.getInstance().outletAcnNo.isEmpty() && AppPreferences.getInstance().loggedUser != null && AppUtility.hasDefaultUserType())
        {
            // Same rule as above: success caches the equipment-only summary, failure leaves the
            // cache empty.
            when (val ticketRes = addressRepository.fetchOutletResult(AppUtility.getCacheControl(false))) {
                is Success -> {
                    statusText = "equipment - ${ticketRes.data?.outlets?.joinToString { it.outletNumber }}"
                    AppPreferences.getInstance().outletAcnNo = statusText
                }
                is Failure -> {
                    statusText = "equipment - "
                    AppPreferences.getInstance().outletAcnNo = ""
                }
            }
        }
        // Properties are set on every call, even when no fetch ran; missing user fields become
        // empty strings.
        Qualtrics.instance().properties.setString("email", AppPreferences.getInstance().loggedUser?.email ?: "")
        Qualtrics.instance().properties.setString("salesforce_id", AppPreferences.getInstance().loggedUser?.id ?: "")
        // Carries the cached summary, which is empty after any failed lookup.
        Qualtrics.instance().properties.setString("outlet_ACNs",AppPreferences.getInstance().outletAcnNo)
        Qualtrics.instance().properties.setString("userType", UserProfileManager.userType)
        Qualtrics.instance().properties.setString("session_id", FullStoryManager.getSharedInstance().currentSessionUrl)
        Qualtrics.instance().properties.setString("screen_name", screenName)
        // Registered after all properties so intercepts evaluated for this view see the updated
        // values.
        Qualtrics.instance().registerViewVisit(screenName)
    }

    /**
     * Blanks exactly the five keys that the confirmation methods set, so they do not carry over to
     * later screens.
     */
    fun clearProperties(){
        Qualtrics.instance().properties.setString("screen_name", "")
        Qualtrics.instance().properties.setString("bottler_name", "")
        Qualtrics.instance().properties.setString("outlet_number", "")
        Qualtrics.instance().properties.setString("fullstory_session", "")
        Qualtrics.instance().properties.setString("fullstory_current_session", "")
    }

    fun trackOrderConfirmation(bottlerName: String?, outletNumber: String?) {
        Qualtrics.instance().properties.setString("screen_name", "order_confirmation")
        Qualtrics.instance().properties.setString("bottler_name", bottlerName ?: "")
        Qualtrics.instance().properties.setString("outlet_number", outletNumber ?: "")
        Qualtrics.instance().properties.setString("fullstory_session", FullStoryManager.getSharedInstance().currentSessionUrl)
        Qualtrics.instance().properties.setString("fullstory_current_session", FullStoryManager.getSharedInstance().currentSessionUrlWithFlag)
        Qualtrics.instance().registerViewVisit("order_confirmation")
    }

    fun trackTicketConfirmation(flowType: String, Outlet: Pair<String?, String?>) {
        val (bottlerName, outletNumber) = Outlet
        // An empty flow type returns before any property is touched, so no visit is recorded.
        if (flowType.isEmpty()) return
        // Only "EST" maps to ticket_confirmation; every other non-empty value is recorded as
        // guest_ticket_confirmation. Both paths set the same keys as trackOrderConfirmation.
        if (flowType == "EST") {
            Qualtrics.instance().properties.setString("screen_name", "ticket_confirmation")
            Qualtrics.instance().properties.setString("bottler_name", bottlerName ?: "")
            Qualtrics.instance().properties.setString("outlet_number", outletNumber ?: "")
            Qualtrics.instance().properties.setString("fullstory_session", FullStoryManager.getSharedInstance().currentSessionUrl)
            Qualtrics.instance().properties.setString("fullstory_current_session", FullStoryManager.getSharedInstance().currentSessionUrlWithFlag)
            Qualtrics.instance().registerViewVisit("ticket_confirmation")
        } else {
            Qualtrics.instance().properties.setString("screen_name", "guest_ticket_confirmation")
            Qualtrics.instance().properties.setString("bottler_name", bottlerName ?: "")
            Qualtrics.instance().properties.setString("outlet_number", outletNumber ?: "")
            Qualtrics.instance().properties.setString("fullstory_session", FullStoryManager.getSharedInstance().currentSessionUrl)
            Qualtrics.instance().properties.setString("fullstory_current_session", FullStoryManager.getSharedInstance().currentSessionUrlWithFlag)
            Qualtrics.instance().registerViewVisit("guest_ticket_confirmation")
        }
    }
}
