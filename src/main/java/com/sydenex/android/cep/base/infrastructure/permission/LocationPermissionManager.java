/*
 * Asks Google Play services to check the device location settings and reports the outcome through
 * a static Callback. requestPermission stores the callback and binds one static GoogleApiClient to
 * the calling activity; once connected, onConnected runs requestLocationSettings, whose task ends
 * in onSettingsSuccess or onSettingsFailure. Success reports true, a resolvable failure opens the
 * system dialog, and other failures report false. The client, bound activity and callback are
 * static and shared by all instances, while the two state fields are per instance and also updated
 * by isLocationEnabled and checkLocationPermission.
 */
package com.sydenex.android.cep.base.infrastructure.permission;

import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.sydenex.android.loggingsdk.util.LogUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

/**
 * LocationPermissionManager which manages the operation connected with the permission manager.
 *
 */
public class LocationPermissionManager {

    /**
     * Shared by every instance; cleared when the bound activity is destroyed or when a different
     * activity calls requestPermission.
     */
    public static GoogleApiClient apiClient;
    /**
     * Static, so the latest requestPermission call replaces any earlier callback, even with null.
     */
    @Nullable
    public static Callback callback;
    /**
     * The activity the client is auto-managed by; compared by reference to detect a change of
     * caller.
     */
    private static FragmentActivity clientActivity;
    public PermissionManager.PermissionState locationState = PermissionManager.PermissionState.UNKNOWN;
    public PermissionManager.PermissionState connectionFailureState = PermissionManager.PermissionState.UNKNOWN;

    public static void requestLocationSettingsFromClient(LocationPermissionManager object, FragmentActivity activity) {
        object.requestLocationSettings(activity);
    }

    public final boolean isLocationEnabled(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS or the network provider is enabled; when it is
        // off the state is left as it was, otherwise it is raised to ALLOWED.
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isEnabled) {
            return isEnabled;
        }
        locationState = PermissionManager.PermissionState.ALLOWED;
        return isEnabled;
    }

    public final void requestLocationSettings(FragmentActivity activity) {
        LogUtil.i("enabling location service");
        LocationRequest request = LocationRequest.create();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
        builder.setAlwaysShow(true);
        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> responseTask = client.checkLocationSettings(builder.build());
        // Both listeners are scoped to the activity, so they are dropped when it stops.
        responseTask.addOnSuccessListener(activity, response -> onSettingsSuccess(response));
        responseTask.addOnFailureListener(activity, exception -> onSettingsFailure(activity, exception));
    }


    public final void notifyCallback(boolean isEnabled) {
        // Reads the static field once so a reset to null between the check and the call cannot be
        // hit.
        LocationPermissionManager.Callback callbackVar = callback;
        if (callbackVar != null) {
            callbackVar.onResult(isEnabled);
        }
    }

    public PermissionManager.PermissionState checkLocationPermission(@NonNull Context context) {
        {
            if (isLocationEnabled(context)) {
                locationState = PermissionManager.PermissionState.ALLOWED;
            } else {
                // Only a previous ALLOWED is reset to UNKNOWN when location is off; DENIED stays
                // DENIED, e.g. after a failed dialog launch.
                if (locationState == PermissionManager.PermissionState.ALLOWED) {
                    locationState = PermissionManager.PermissionState.UNKNOWN;
                }
            }
        }
        return locationState;
    }


    public final void onSettingsSuccess(LocationSettingsResponse response) {
        LogUtil.i("Location is enabled ");
        // Disconnects once the check is done; a later requestPermission finds the client
        // unconnected and calls connect, which re-runs the check via onConnected.
        apiClient.disconnect();
        notifyCallback(true);
    }

    public final void onSettingsFailure(FragmentActivity activity, Exception exception) {
        LogUtil.i("Location service is not enabled");
        if (exception instanceof ResolvableApiException) {
            LogUtil.i("Location settings are not satisfied, but this can be fixed by showing the user a dialog ");

            try {
                ResolvableApiException resolvable = (ResolvableApiException) exception;
                // request code for the location settings resolution dialog
                resolvable.startResolutionForResult(activity, 3);
            } catch (IntentSender.SendIntentException sendEx) {
                LogUtil.i("Error trying to show location service dialog.");
                LogUtil.e(sendEx);
                // Only a failed dialog launch marks the state DENIED; when the dialog does open,
                // no callback is sent from here.
                locationState = PermissionManager.PermissionState.DENIED;
                notifyCallback(false);
            }

            apiClient.disconnect();
        } else {
            LogUtil.i("Error trying to show location service dialog: " + exception.getMessage());
            notifyCallback(false);
        }
    }

    public final void onConnectionFailed(ConnectionResult result) {
        LogUtil.i("Could not connect with google API Client ");
        LogUtil.i(result);
        // Records the failure separately from locationState, which stays untouched.
        connectionFailureState = PermissionManager.PermissionState.DENIED;
        notifyCallback(false);
    }

    /**
     * The client is bound to the calling activity through enableAutoManage. Later calls from the
     * same activity reuse it.
     */
    public void requestPermission(@NonNull FragmentActivity activity, @Nullable Callback callback){
        LocationPermissionManager.callback = callback;
        // Switching activity: release auto-management on the old one before building a client for
        // the new one.
        if (apiClient != null && clientActivity != activity) {
            apiClient.stopAutoManage(clientActivity);
            apiClient = null;
        }
        if (apiClient == null) {
            clientActivity = activity;
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Checking clientActivity keeps an observer from an earlier activity from wiping a
                // client already rebound to a newer one.
                if (event == Lifecycle.Event.ON_DESTROY && clientActivity == activity) {
                    clientActivity = null;
                    apiClient = null;
                }
            });
            // Auto-manage id 0; connection failures come back through onConnectionFailed.
            apiClient = new GoogleApiClient.Builder(activity)
                    .enableAutoManage(activity, 0, result -> onConnectionFailed(result))
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {
                            LogUtil.i("Google API Client connection successful");
                            LocationPermissionManager.requestLocationSettingsFromClient(LocationPermissionManager.this,activity);
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                            LogUtil.i("Google API Client connection suspended");
                        }
                    }).addApi(LocationServices.API).build();
        }

        // An already connected client will not fire onConnected again, so the settings check is
        // started directly.
        if (apiClient.isConnected()) {
            requestLocationSettings(activity);
        } else {
            apiClient.connect();

        }
    }

    /**
     * Receives true when settings are satisfied and false on any reported failure.
     */
    public interface Callback {
       void onResult(boolean result);
    }
}
