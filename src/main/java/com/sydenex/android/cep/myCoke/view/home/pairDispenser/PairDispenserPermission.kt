/*
 * Drives a permission-then-location flow for pairing a dispenser, with all state kept in a
 * companion object. startPermissionFlow requests camera and location permissions with code 123, or
 * moves straight to checkLocationSettings if they are already held. The host must forward its
 * permission results to onRequestPermissionsResult and its activity results to onActivityResult,
 * which handles request code 3. Once permissions and settings pass, requestLocation reads the
 * fused provider's last known location. The outcome arrives through the shared locationListener as
 * a Location, or as null on refusal or failure, so the listener should be set before the flow
 * starts.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.base.infrastructure.permission.LocationPermissionManager
import com.sydenex.android.cep.base.infrastructure.permission.PermissionManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

class PairDispenserPermission {
    companion object {
        /**
         * There is only one shared listener, so setting it replaces any earlier one. While it is
         * null, results are dropped silently.
         */
        var locationListener: OnSuccessListener<Location?>? = null

        fun startPermissionFlow(fragment: Fragment) {
            LogUtil.i("Starting pair dispenser permission flow")
            if (!hasPermissions(permissions.toList(), fragment.context)) {
                // The result comes back through the fragment's onRequestPermissionsResult. Code
                // 123 must match the branch handled in onRequestPermissionsResult below.
                fragment.requestPermissions(permissions, 123)
            } else {
                LogUtil.i("Permission Granted")
                checkLocationSettings(fragment.activity)
            }
        }

        @SuppressLint("MissingPermission")
        fun requestLocation(activity: FragmentActivity?) {
            LogUtil.i("")
            val fusedLocationClient = activity?.let {
                LocationServices.getFusedLocationProviderClient(it)
            }
            // The task can succeed with a null location when none is cached, and onLocationResult
            // forwards that null as it is.
            val locationResult = fusedLocationClient?.lastLocation
            val result = locationResult?.addOnSuccessListener {
                onLocationResult(it)
            }?.addOnFailureListener {
                LogUtil.i("FusedLocationClient issue: not able to ge location")
                locationListener?.onSuccess(null)
            }

            // result is null only when activity was null and no client was made, so the listener
            // still receives null in that case.
            if (result == null) {
                LogUtil.i("FusedLocationClient issue: not able to ge location")
                locationListener?.onSuccess(null)
            }
        }

        fun onActivityResult(
            activity: FragmentActivity?,
            requestCode: Int,
            resultCode: Int
        ) {
            LogUtil.i("onActivityResult() $resultCode)")
            // Any other request code is ignored and the listener is not called.
            if (requestCode == 3) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        LogUtil.i("Location enabled by user!")
                    requestLocation(activity)
                    }
                    Activity.RESULT_CANCELED -> {
                        LogUtil.i("Location not enabled, user cancelled.")
                        locationListener?.onSuccess(null)
                    }
                    else -> {
                        // Result codes other than OK and CANCELED also count as failure.
                        locationListener?.onSuccess(null)
                    }
                }
            }
        }

        fun onRequestPermissionsResult(
            activity: FragmentActivity?,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            // With a null activity nothing is reported, so the listener never hears back.
            if (activity != null) {
                when (requestCode) {
                    123 -> {
                        // grantResults lines up index-for-index with permissions.
                        // Once the results are read, checkLocationSettings runs once if the needed
                        // permissions are held; otherwise null is reported once.
                        var matched = false
                        for (i in permissions.indices) {
                            val perm = permissions[i]
                            val grantResult = grantResults[i]
                            for (element in PairDispenserPermission.permissions) {
                                if (perm == element) {
                                    matched = true
                                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                        LogUtil.i("Permission already granted")
                                    }
                                }
                            }
                        }
                        // matched only records whether any of this class's permissions appear in
                        // the results. If none do, nothing is reported. The decision itself rests
                        // on a fresh hasPermissions check rather than on grantResults.
                        if (matched) {
                            if (hasPermissions(PairDispenserPermission.permissions.toList(), activity)) {
                                checkLocationSettings(activity)
                            } else {
                                locationListener?.onSuccess(null)
                            }
                        }
                    }
                }
            }
        }

        fun checkLocationSettings(activity: FragmentActivity?) {
            if (activity != null) {
                val locationPermissionManager = LocationPermissionManager()
                // The callback receives true only when the manager could proceed. Location
                // permission is then checked again before fetching, and any other state reports
                // null.
                locationPermissionManager.requestPermission(activity) {
                    if (it) {
                        val permission = locationPermissionManager.checkLocationPermission(activity)
                        if (permission == PermissionManager.PermissionState.ALLOWED) {
                            LogUtil.i("location permission: $permission")
                            requestLocation(activity)
                        } else {
                            LogUtil.i("invalid location permission: $permission")
                            locationListener?.onSuccess(null)
                        }
                    } else {
                        LogUtil.i("invalid location")
                        locationListener?.onSuccess(null)
                    }
                }
            }
        }

        /**
         * Returns false for a null context.
         */
        fun hasLocationPermission(context: Context?): Boolean {
            return if (context != null) {
                val locationPermissionManager = LocationPermissionManager()
                locationPermissionManager.checkLocationPermission(context) == PermissionManager.PermissionState.ALLOWED
            } else {
                false
            }
        }
        fun hasPermissions(permissions: List<String>, context: Context?): Boolean {
            LogUtil.i("Checking permissions: $permissions")
            return if (context != null) {
                // On Android 12 and later the passed list is ignored. The check needs camera plus
                // either fine or coarse location. For example, camera with coarse only gives true
                // here, but below Android 12 the loop needs fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return (PermissionChecker.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                            || PermissionChecker.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
                            && PermissionChecker.checkSelfPermission(context, permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
                }
                // Below Android 12, an empty list counts as all granted.
                if (permissions.isEmpty()) {
                    true
                } else {
                    for (permission in permissions) {
                        if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                            return false
                        }
                    }
                    true
                }
            } else {
                false
            }
        }

        /**
         * From Android 12, coarse location must be requested together with fine, and the user may
         * grant only coarse, which the Android 12 branch in hasPermissions accepts.
         */
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    permission.CAMERA,
                    permission.ACCESS_FINE_LOCATION,
                    permission.ACCESS_COARSE_LOCATION
                )
            } else {
                arrayOf(
                    permission.CAMERA,
                    permission.ACCESS_FINE_LOCATION
                )
            }

        /**
         * Forwards the location to the listener, including a null location.
         */
        private fun onLocationResult(location: Location?) {
            LogUtil.i("Location $location")
            locationListener?.onSuccess(location)
        }
    }
}
