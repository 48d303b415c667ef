/*
 * Checks and requests what location-based outlet monitoring needs: foreground and background
 * location permissions, location services and notifications. Requests run as a chain: foreground
 * location is requested through the activity; onRequestPermissionsResult then either shows a
 * dialog that asks for background location or moves on to location services. The chain continues
 * only if the host activity forwards its permission results to onRequestPermissionsResult. The
 * companion flag locationRequestPending is set to true at each step and is never cleared in this
 * class, and one shared instance is exposed through the companion.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.infrastructure.permission.LocationPermissionManager
import com.sydenex.android.cep.base.infrastructure.permission.PermissionManager
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 1)
class GeofencePermissionManager {

    companion object {

        /**
         * The foreground and background requests share this code, so results can't be told apart
         * by code; onRequestPermissionsResult checks the current background grant instead.
         */
        private const val REQUEST_LOCATION_PERMISSIONS = 531

        /**
         * Set to true by every request path and by onRequestPermissionsResult; nothing in this
         * class sets it back to false.
         */
        var locationRequestPending = false

        @JvmStatic
        val instance = GeofencePermissionManager()

        /**
         * On API 31 and up, fine and coarse are requested together, so the system prompt can offer
         * approximate location; below that, only fine is requested.
         */
        private val foregroundPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        private val backgroundPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            } else {
                // background location permission does not exist below Android 10
                arrayOf()
            }
    }

    /**
     * Returns the per-outlet flag from the FreestyleCrewManager singleton.
     */
    fun isOutletMonitored(outletId: String): Boolean =
        FreestyleCrewManager.getInstance().getOutletMonitored(outletId)

    /**
     * Reads a stored preference flag; this class never writes it.
     */
    fun isNotificationRequested(): Boolean = AppPreferences.getInstance().freestyleNotificationRequested

    /**
     * Short-circuits from left to right, so notification state is read only when both location
     * checks pass.
     */
    fun hasAllPermissions(context: Context) =
        isLocationAllowed(context) && hasAllLocationPermissions(context) && areNotificationsEnabled(
            context
        )

    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Passes only when LocationPermissionManager reports ALLOWED, which is separate from the
     * per-permission grants checked by hasAllLocationPermissions.
     */
    fun isLocationAllowed(context: Context) =
        LocationPermissionManager().checkLocationPermission(context) == PermissionManager.PermissionState.ALLOWED

    /**
     * Every foreground and background entry must be granted, so on API 31 and up a coarse-only
     * grant fails here even though isCoarseOnlyGranted returns true.
     */
    fun hasAllLocationPermissions(context: Context) =
        foregroundPermissions.plus(backgroundPermissions).all {
            PermissionChecker.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * The SDK check short-circuits, so this is false below API 31.
     */
    fun isCoarseOnlyGranted(context: Context): Boolean {
        /*Return true if user previously selected an Approximate-only location*/
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PermissionChecker.PERMISSION_DENIED &&
                PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PermissionChecker.PERMISSION_GRANTED
    }

    fun requestForegroundLocation(fragment: Fragment) {
        locationRequestPending = true

        // Results go to the activity's onRequestPermissionsResult, not the fragment's; if the
        // fragment is detached, nothing is requested but the flag is still set.
        fragment.activity?.requestPermissions(
            foregroundPermissions,
            REQUEST_LOCATION_PERMISSIONS
        )
    }

    fun requestLocationServices(activity: FragmentActivity?) {
        LogUtil.i("Request location services")
        activity?.let {
            val locationPermissionManager = LocationPermissionManager()

            locationRequestPending = true

            // The callback only logs the outcome; no further step is chained from here.
            locationPermissionManager.requestPermission(it) { isEnable ->
                LogUtil.i("Location services enabled: $isEnable")
            }
        }
    }

    /**
     * Checks in order: already granted reports true; if a rationale should be shown, it reports
     * false without prompting; otherwise API 33 and up launches the prompt, and lower levels
     * report true without asking. When the launcher runs, onCompletion is not called here, so the
     * launcher's own result callback must handle the answer. A null activity skips the rationale
     * check.
     */
    fun requestPermission(
        activity: FragmentActivity?,
        context: Context,
        permission: String,
        launcher: ActivityResultLauncher<String>,
        onCompletion: (Boolean) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onCompletion(true)
            return
        }

        if (activity?.shouldShowRequestPermissionRationale(permission) == true) {
            onCompletion(false)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            launcher.launch(permission)
        else
            onCompletion(true)
    }

    /**
     * Handles only the first missing item per call: missing location grants come before location
     * services, and notification state is not checked at all.
     */
    fun requestMissingPermissions(activity: FragmentActivity, fragment: Fragment) {
        when {
            (!hasAllLocationPermissions(activity)) -> requestForegroundLocation(fragment)
            (!isLocationAllowed(activity)) -> requestLocationServices(activity)
            else -> LogUtil.i("All notifications provided")
        }
    }

    /**
     * The requestCode checks ignore other codes, although the flag is still set; an empty
     * grantResults matches neither loop, so nothing follows. Example: on API 31 the user allows
     * approximate only, giving [DENIED, GRANTED] with background not yet granted, so the dialog
     * appears.
     */
    fun onRequestPermissionsResult(
        activity: FragmentActivity?,
        requestCode: Int,
        grantResults: IntArray
    ) {
        activity?.let {
            locationRequestPending = true
            // A single granted entry is enough; when a background permission exists and is not yet
            // granted, the confirmation dialog comes next instead of location services.
            if (requestCode == REQUEST_LOCATION_PERMISSIONS &&
                backgroundPermissions.any { permission ->
                    PermissionChecker.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED
                }
            ) {
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.i("Requested foreground location and there is background location to request")
                        showBackgroundLocationConfirmationDialog(it)
                        return
                    }
                }
            }

            // This acts below Android 10, or once the background permission has been granted,
            // because otherwise a granted result has already returned above.
            if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
                // After the dialog's background request is granted, no background permission is
                // missing, so this loop moves on to location services; if background is denied,
                // its only result is DENIED and neither loop acts.
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.i("Requested background location")

                        requestLocationServices(activity)
                        return
                    }
                }
            }
        }
    }

    /**
     * The confirm button requests background location with the same request code, which leads back
     * into onRequestPermissionsResult; cancel and dismiss do nothing.
     */
    fun showBackgroundLocationConfirmationDialog(activity: Activity) {
        val fcAlertDialog = FCAlertDialog(
            activity,
            object : FCAlertDialog.FCAlertDialogListener {
                override fun onConfirm() {
                    LogUtil.i("User confirmed leaving order builder")

                    activity.requestPermissions(
                        backgroundPermissions,
                        REQUEST_LOCATION_PERMISSIONS
                    )
                }

                override fun onCancel() {}

                override fun onDismiss() {}
            }
        )
        var message = activity.getString(R.string.background_location_confirmation)

        // API 30 and greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The safe call leaves the label null if packageManager is null; the label fills the
            // API 30 and up message template.
            val background = activity.packageManager?.backgroundPermissionOptionLabel

            message = activity.getString(
                R.string.background_location_confirmation_android_11,
                background
            )
        }

        // Not cancelable, so the dialog closes only through its buttons.
        fcAlertDialog.setCancelable(false)
        fcAlertDialog.configure(
            activity.getString(R.string.app_name),
            message,
            activity.getString(R.string.order_detail_status_ok),
            activity.getString(R.string.cancel)
        ).show()
    }
}
