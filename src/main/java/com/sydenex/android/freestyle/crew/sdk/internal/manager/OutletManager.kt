/*
 * Fetches the outlet list with an AppSync GraphQL query and reports it to the caller's listener,
 * tracing each step with AppFlow. AppSyncManager supplies both the client and the callback adapter
 * that the local listener is wrapped in. If there is no client, the call ends early with an error.
 * Query failures are also reported to performance monitoring.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.provider.firebase.APIMonitoring
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow

internal class OutletManager {

    fun getOutlets(
        appSyncManager: AppSyncManager,
        listener: Listener<ListOutletsQuery.Data>
    ) {
        AppFlow.fromAppToSDK("Get outlets")
        val appSyncClient = appSyncManager.getAppSyncClient()

        // If there is no client, the caller gets InvalidJwtError through onError and the method
        // returns, so no query is built or sent.
        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        appSyncClient
            .query(ListOutletsQuery.builder().build())
            .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(
                appSyncManager.getCallback(
                    object :
                        Listener<ListOutletsQuery.Data>() {
                        override fun onSuccess(result: ListOutletsQuery.Data) {
                            // listOutlets() may be null. In that case the trace prints "null" as
                            // the count instead of throwing.
                            AppFlow.fromSDKToApp("Get returned with ${result.listOutlets()?.size} outlets")
                            listener.onSuccess(result)
                        }

                        override fun onError(error: FreestyleCrewError) {
                            AppFlow.fromSDKToApp("Get outlets returned with $error")
                            listener.onError(error)
                            // The failure is recorded under "listOutlets" using the error's body
                            // and its code as a string. This happens after the caller's listener
                            // has been notified.
                            APIMonitoring.getInstance().addFailureToPerformanceSDK(
                                "listOutlets",
                                error.body,
                                error.code.toString()
                            )
                        }
                    }
                )
            )
    }
}
