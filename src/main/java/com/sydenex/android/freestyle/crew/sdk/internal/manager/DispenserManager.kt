/*
 * Fetches outlet and dispenser data, subscribes to dispenser updates and ticks dispenser tasks
 * through an AppSync client that AppSyncManager supplies on each call. getDispensers,
 * onDispenserUpdate and tickTask each report InvalidJwtError when no client is available.
 * Otherwise they pass the result or error to the caller's listener first, then record failures or
 * empty results with APIMonitoring. Fetching all dispensers chains callbacks: outlets are listed
 * first, then each outlet's dispensers are requested one after another and collected into a map
 * keyed by outlet id. The only state kept is the language sent with dispenser queries and the
 * single live update subscription.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.provider.firebase.APIMonitoring
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.loggingsdk.util.LogUtil

import java.util.Locale

internal class DispenserManager {

    /**
     * Holds at most one live subscription, because onDispenserUpdate cancels it before storing a
     * new one; subscribing to a second outlet therefore stops updates for the first.
     */
    private var currentSubscription: AppSyncSubscriptionCall<OnDispenserUpdateSubscription.Data>? =
        null

    /**
     * Sent as the lang argument of each dispenser list query; it defaults to the US locale's
     * language code, "en".
     */
    @Suppress("unused")
    var language: String = Locale.US.language

    /**
     * Lists the outlets through OutletManager, then fetches the dispensers for every returned
     * outlet id and delivers one map from outlet id to query data; an error at either stage goes
     * to listener and no partial map is delivered.
     */
    fun getAllDispensersByOutlet(
        appSyncManager: AppSyncManager,
        outletManager: OutletManager,
        listener: Listener<Map<String, ListDispensersForOutletQuery.Data>>
    ) {
        LogUtil.i("GeofenceLog GeofenceDataManager.request ")
        // The accumulation starts empty; the private overload copies it before adding, so this
        // read-only map itself is never changed.
        val dispensersByOutlet = emptyMap<String, ListDispensersForOutletQuery.Data>()

        outletManager.getOutlets(appSyncManager, object : Listener<ListOutletsQuery.Data>() {
            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("GeofenceLog Failed to request all outlets and dispensers error: $error")
                listener.onError(error)
            }

            override fun onSuccess(result: ListOutletsQuery.Data) {

                val outletIds = result.listOutlets()?.map {
                    it.outletId()
                }

                LogUtil.i("GeofenceLog getOutlets result: $result")

                // The inner listener only forwards, so the caller sees exactly the success or
                // error that the per-outlet chain produces.
                outletIds?.let { getAllDispensersByOutlet(appSyncManager, outletIds, dispensersByOutlet, object: Listener<Map<String, ListDispensersForOutletQuery.Data>>(){
                    override fun onError(error: FreestyleCrewError) {
                        LogUtil.i("GeofenceLog Failed to request all outlets and dispensers error: $error")
                        listener.onError(error)
                    }

                    override fun onSuccess(result: Map<String, ListDispensersForOutletQuery.Data>) {
                        listener.onSuccess(result)
                    }
                }) }
            }
        })

    }

    // Requests the dispensers of one outlet at a time, then recurses on the remaining outlets
    private fun getAllDispensersByOutlet(
        appSyncManager: AppSyncManager,
        outletIds: List<String>,
        dispensersByOutlet: Map<String, ListDispensersForOutletQuery.Data>,
        listener: Listener<Map<String, ListDispensersForOutletQuery.Data>>
    ) {
        // Copying lets removeLast shorten a private list without touching the caller's list, and
        // that shortened copy is what the next step receives.
        val outletIdsList = outletIds.toMutableList()

        LogUtil.i("GeofenceLog requestDispensers with list: $outletIds")

        // Recursion ends when no ids remain: for ids [A, B] the first call pops B, its success
        // stores B and recurses with [A], that call pops A and stores it, and the third call with
        // [] delivers {B, A}.
        if (outletIdsList.isNotEmpty()) {
            val poppedOutletId = outletIdsList.removeLast()

            LogUtil.i("GeofenceLog requestDispensers for poppedOutletId : $poppedOutletId")

            // Each step works on its own copy of the map; a duplicate outlet id simply overwrites
            // its earlier entry.
            val allDispensersByOutlet = dispensersByOutlet.toMutableMap()

            getDispensers(
                appSyncManager,
                poppedOutletId,
                object : Listener<ListDispensersForOutletQuery.Data>() {
                    override fun onError(error: FreestyleCrewError) {
                        LogUtil.i("GeofenceLog requestDispensers for poppedOutletId : $poppedOutletId failed with $error")
                        // An error ends the chain: the remaining outlets are not requested and the
                        // dispensers already collected are dropped.
                        listener.onError(error)
                    }

                    override fun onSuccess(result: ListDispensersForOutletQuery.Data) {
                        LogUtil.i("GeofenceLog getDispensers for outletIds $poppedOutletId finished with success $result")

                        allDispensersByOutlet[poppedOutletId] = result

                        // The next request starts only from this success callback, so outlets are
                        // queried one at a time, never in parallel.
                        getAllDispensersByOutlet(
                            appSyncManager,
                            outletIdsList,
                            allDispensersByOutlet,
                            listener
                        )
                    }
                })
            // Returning here keeps the completion branch below from firing while the request is
            // still pending.
            return
        }

        LogUtil.i("GeofenceLog requestDispensers finished with: $dispensersByOutlet")

        listener.onSuccess(dispensersByOutlet)
    }

    /**
     * Queries the dispensers of one outlet in the current language and hands the raw query data to
     * listener.
     */
    fun getDispensers(
        appSyncManager: AppSyncManager,
        outletId: String,
        listener: Listener<ListDispensersForOutletQuery.Data>
    ) {
        AppFlow.fromAppToSDK("Get dispensers for outlet $outletId")

        val appSyncClient = appSyncManager.getAppSyncClient()

        // With no client no request is made, and the missing client is reported as an invalid JWT
        // error.
        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        val query = ListDispensersForOutletQuery.builder().outletId(outletId).lang(language).build()

        // NETWORK_ONLY skips the AppSync cache, so every call asks the server.
        appSyncClient.query(query)
            .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(
                appSyncManager.getCallback(object :
                    Listener<ListDispensersForOutletQuery.Data>() {
                    override fun onError(error: FreestyleCrewError) {
                        AppFlow.fromSDKToApp("Get dispensers failed with $error")
                        // The caller is notified before the failure is recorded under the
                        // operation name with the error body and code.
                        listener.onError(error)
                        APIMonitoring
                            .getInstance()
                            .addFailureToPerformanceSDK(
                                "ListDispensersForOutlet",
                                error.body,
                                error.code.toString()
                            )
                    }

                    override fun onSuccess(result: ListDispensersForOutletQuery.Data) {
                        AppFlow.fromSDKToApp("Get returned with ${result.listDispensersForOutlet()?.size} dispensers")
                        listener.onSuccess(result)
                        // Only a list that is present and empty is recorded as invalid; a null
                        // list leaves the == true check false. The entry carries status "200"
                        // because this branch runs on a successful response.
                        if (result.listDispensersForOutlet()?.isEmpty() == true) {
                            APIMonitoring
                                .getInstance()
                                .addInvalidToPerformanceSDK(
                                    "ListDispensersForOutlet",
                                    "Dispenser List is Empty",
                                    "200"
                                )
                        }
                    }
                })
            )
    }

    /**
     * Subscribes to dispenser updates for one outlet, wiring listener to the subscription through
     * AppSyncManager's subscription callback.
     */
    fun onDispenserUpdate(
        appSyncManager: AppSyncManager,
        outletId: String,
        listener: Listener<OnDispenserUpdateSubscription.Data>
    ) {
        AppFlow.fromAppToSDK("On dispenser update for outlet $outletId")

        val appSyncClient = appSyncManager.getAppSyncClient()

        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        val subscription = OnDispenserUpdateSubscription.builder().outletId(outletId).build()

        // Cancelling before assigning means the older subscription is stopped rather than left
        // running unreferenced.
        currentSubscription?.cancel()

        currentSubscription = appSyncClient.subscribe(subscription)

        currentSubscription?.execute(appSyncManager.getSubscriptionCallback(object :
            Listener<OnDispenserUpdateSubscription.Data>() {
            override fun onError(error: FreestyleCrewError) {
                AppFlow.fromSDKToApp("On dispenser update failed with $error")
                listener.onError(error)
                APIMonitoring
                    .getInstance()
                    .addFailureToPerformanceSDK(
                        "onDispenserUpdate",
                        error.body,
                        error.code.toString()
                    )
            }

            override fun onSuccess(result: OnDispenserUpdateSubscription.Data) {
                AppFlow.fromSDKToApp("On dispenser update returned for dispenser ${result.onDispenserUpdate()?.serialNumber()}")
                listener.onSuccess(result)
                // Only an empty serial number is recorded as invalid; a missing update or serial
                // number makes the check false.
                if (result.onDispenserUpdate()?.serialNumber()?.isEmpty() == true) {
                    APIMonitoring
                        .getInstance()
                        .addInvalidToPerformanceSDK(
                            "onDispenserUpdate",
                            "OnDispernserUpdate's serial number is Empty",
                            "200"
            )
        }
            }
        }))
    }

    /**
     * Sends the tick mutation that identifies a task by outlet, dispenser serial number and task
     * id, and reports the mutation data to listener.
     */
    fun tickTask(
        appSyncManager: AppSyncManager,
        outletId: String,
        serialNumber: String,
        taskId: Int,
        listener: Listener<TickTaskMutation.Data>
    ) {
        AppFlow.fromAppToSDK("Tick task for outlet $outletId, dispenser $serialNumber, task $taskId")

        val appSyncClient = appSyncManager.getAppSyncClient()

        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        val mutation = TickTaskMutation.builder()
            .outletId(outletId)
            .serialNumber(serialNumber)
            .taskId(taskId)
            .build()

        // No response fetcher is set here, unlike the dispenser query.
        appSyncClient.mutate(mutation)
            .enqueue(
                appSyncManager.getCallback(object :
                    Listener<TickTaskMutation.Data>() {
                    override fun onError(error: FreestyleCrewError) {
                        AppFlow.fromSDKToApp("Task tick failed with $error")
                        listener.onError(error)
                        APIMonitoring
                            .getInstance()
                            .addFailureToPerformanceSDK(
                                "tickTask",
                                error.body,
                                error.code.toString()
                            )
                    }

                    override fun onSuccess(result: TickTaskMutation.Data) {
                        AppFlow.fromSDKToApp("Task ticked $taskId")
                        listener.onSuccess(result)
                        // An empty serial number in the returned tick is recorded as invalid; a
                        // missing tickTask or serial number is not.
                        if (result.tickTask()?.serialNumber()?.isEmpty() == true) {
                            APIMonitoring
                                .getInstance()
                                .addInvalidToPerformanceSDK(
                                    "tickTask",
                                    "Tick task's serial number is Empty",
                                    "200"
                                )
                        }
                    }
                })
            )
    }

}
