/*
 * Sends four pairing mutations through the AppSync client and reports each outcome to the caller's
 * listener. Each public method first logs the app's request to the flow log. If a precondition
 * fails, it calls onError once and returns; otherwise it builds the mutation and enqueues it with
 * a callback from AppSyncManager that wraps a local listener. That local listener logs the result
 * and forwards it to the caller. On failure it also records a Firebase Performance trace named
 * after the mutation. createPairing also reads the display name from StateManager, so a name must
 * have been stored there before it can succeed.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.CreatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeleteDispenserForUserMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.api.UpdatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.api.type.Coordinates
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.provider.firebase.APIMonitoring
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow

/**
 * Creates, renames and deletes the pairings of this device with outlets and dispensers through
 * AppSync, in the same way as DispenserManager.tickTask.
 */
internal class PairingManager {

    /**
     * A scanned code is a session token: URL-safe characters only.
     */
    private val codePattern = Regex("^[A-Za-z0-9._~-]+$")

    /**
     * Pairs the device using the code from a scanned QR, sending the stored display name and the
     * given coordinates. The checks run in a fixed order, so a missing name is reported even when
     * the code is also malformed, and no network call is made until all of them pass.
     */
    fun createPairing(
        appSyncManager: AppSyncManager,
        stateManager: StateManager,
        qrCode: String,
        lat: Double,
        lon: Double,
        listener: Listener<CreatePairingMutation.Data>
    ) {
        AppFlow.fromAppToSDK("Create pairing with code $qrCode")
        val displayName = stateManager.displayName
        // Rejects both a name never set and an empty one.
        if (displayName.isNullOrEmpty()) {
            AppFlow.fromSDKToApp("Error trying to create a pairing: display name not set")
            listener.onError(FreestyleCrewError.MissingDisplayName())
            return
        }
        // The whole string must match, so "abc-1.2_~" passes. A code with a space, such as "abc
        // 1", fails with InvalidCodePattern, and so does "" because the + needs at least one
        // character.
        if (!codePattern.matches(qrCode)) {
            AppFlow.fromSDKToApp("Error trying to create a pairing: invalid code pattern $qrCode")
            listener.onError(FreestyleCrewError.InvalidCodePattern())
            return
        }
        // A missing client reaches the caller as InvalidJwtError, the same error each method here
        // uses for this case.
        val appSyncClient = appSyncManager.getAppSyncClient()
        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        // lat and lon are passed as given, with no range check here.
        val mutation = CreatePairingMutation.builder()
            .sessionToken(qrCode)
            .displayName(displayName)
            .coordinates(Coordinates.builder().lat(lat).lon(lon).build())
            .build()

        // enqueue returns at once, and the caller's listener is called later from the callback
        // built by getCallback.
        appSyncClient.mutate(mutation)
            .enqueue(appSyncManager.getCallback(object : Listener<CreatePairingMutation.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Create pairing failed with $error")
                    listener.onError(error)
                    // The trace is recorded after the caller has been told. APIMonitoring joins
                    // code and body as "code - body" and cuts the result to 100 characters.
                    APIMonitoring.getInstance().addFailureToPerformanceSDK("createPairing", error.body, error.code.toString())
                }

                override fun onSuccess(result: CreatePairingMutation.Data) {
                    // No pairing in the answer means the backend knows no dispenser by this code.
                    if (result.createPairing() == null) {
                        AppFlow.fromSDKToApp("Create pairing refused the code $qrCode")
                        // A success with no createPairing field becomes an InvalidCode error, so
                        // the caller's onSuccess only sees results that hold a pairing. No failure
                        // trace is recorded for this case.
                        listener.onError(FreestyleCrewError.InvalidCode())
                        return
                    }
                    AppFlow.fromSDKToApp("Pairing created for outlet ${result.createPairing()?.outletId()}")
                    listener.onSuccess(result)
                }
            }))
    }

    /**
     * Removes one dispenser, named by serial number, from an outlet. Unlike createPairing, it
     * needs only a client, not a display name.
     */
    fun deleteDispenser(
        appSyncManager: AppSyncManager,
        outletId: String,
        serialNumber: String,
        listener: Listener<DeleteDispenserForUserMutation.Data>
    ) {
        AppFlow.fromAppToSDK("Delete dispenser $serialNumber of outlet $outletId")
        val appSyncClient = appSyncManager.getAppSyncClient()
        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        val mutation = DeleteDispenserForUserMutation.builder()
            .serialNumber(serialNumber)
            .outletId(outletId)
            .build()

        appSyncClient.mutate(mutation)
            .enqueue(appSyncManager.getCallback(object : Listener<DeleteDispenserForUserMutation.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Delete dispenser failed with $error")
                    listener.onError(error)
                    // The trace is named after the mutation, not after this method.
                    APIMonitoring.getInstance().addFailureToPerformanceSDK("deleteDispenserForUser", error.body, error.code.toString())
                }

                override fun onSuccess(result: DeleteDispenserForUserMutation.Data) {
                    AppFlow.fromSDKToApp("Dispenser $serialNumber deleted")
                    listener.onSuccess(result)
                }
            }))
    }

    /**
     * Deletes the pairing with a whole outlet, sending only the outlet id.
     */
    fun deleteOutlet(
        appSyncManager: AppSyncManager,
        outletId: String,
        listener: Listener<DeletePairingForMutation.Data>
    ) {
        AppFlow.fromAppToSDK("Delete pairing for outlet $outletId")
        val appSyncClient = appSyncManager.getAppSyncClient()
        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        val mutation = DeletePairingForMutation.builder().outletId(outletId).build()

        appSyncClient.mutate(mutation)
            .enqueue(appSyncManager.getCallback(object : Listener<DeletePairingForMutation.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Delete pairing failed with $error")
                    listener.onError(error)
                    APIMonitoring.getInstance().addFailureToPerformanceSDK("deletePairingFor", error.body, error.code.toString())
                }

                override fun onSuccess(result: DeletePairingForMutation.Data) {
                    AppFlow.fromSDKToApp("Pairing for outlet $outletId deleted")
                    listener.onSuccess(result)
                }
            }))
    }

    /**
     * Sends the new name as given, without the pattern or profanity checks, and does not write it
     * to StateManager. A later createPairing therefore still uses the stored name.
     */
    fun updatePairing(
        appSyncManager: AppSyncManager,
        displayName: String,
        listener: Listener<UpdatePairingMutation.Data>
    ) {
        AppFlow.fromAppToSDK("Update pairing display name to $displayName")
        val appSyncClient = appSyncManager.getAppSyncClient()
        if (appSyncClient == null) {
            AppFlow.fromSDKToApp("Error trying to retrieve the app sync client")
            listener.onError(FreestyleCrewError.InvalidJwtError())
            return
        }

        val mutation = UpdatePairingMutation.builder().displayName(displayName).build()

        appSyncClient.mutate(mutation)
            .enqueue(appSyncManager.getCallback(object : Listener<UpdatePairingMutation.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Update pairing failed with $error")
                    listener.onError(error)
                    APIMonitoring.getInstance().addFailureToPerformanceSDK("updatePairing", error.body, error.code.toString())
                }

                override fun onSuccess(result: UpdatePairingMutation.Data) {
                    // updatePairing() is a list. The log prints its size, or "null" when the list
                    // is missing.
                    AppFlow.fromSDKToApp("Pairing updated on ${result.updatePairing()?.size} outlets")
                    listener.onSuccess(result)
                }
            }))
    }
}
