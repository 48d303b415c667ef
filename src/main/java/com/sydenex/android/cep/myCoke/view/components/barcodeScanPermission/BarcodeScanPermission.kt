/*
 * Static helpers for the camera permission flow. One asks the system for camera access. The other
 * shows a settings dialog without a logo, and its result can open the app's system settings page
 * so the user can grant access there. The permission result goes back to the activity under
 * Constants.REQUEST_CODE.CAMERA, not to this class.
 */
package com.sydenex.android.cep.myCoke.view.components.barcodeScanPermission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 1)
class BarcodeScanPermission {
    companion object {
        fun requestCameraPermission(activity: Activity) {
            LogUtil.i("start barcode scan permission")
            // Activity.requestPermissions needs API level 23 or higher, and the outcome arrives in
            // the activity's onRequestPermissionsResult.
            activity.requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                Constants.REQUEST_CODE.CAMERA
            )
        }

        /**
         * The dialog callback forwards the chosen result to handleSettingsResult, and any value it
         * does not handle does nothing.
         */
        fun showSettingsDialog(activity: Activity) {
            // Throws ClassCastException if the activity is not a FragmentActivity. The dialog has
            // no logo and is not cancelable.
            AppUtility.showAlertDialogFragment(activity as FragmentActivity,
                activity.getString(R.string.permission_camera_title),
                activity.getString(R.string.permission_camera_message),
                activity.getString(R.string.cancel),
                activity.getString(R.string.permission_camera_option_settings),
                showLogo = false, isCancelable = false,
                callback = { which ->
                    handleSettingsResult(activity, which)
                })
        }
        private fun handleSettingsResult(activity: Activity, which: Int) {
            // Result 3 opens the app's system settings page
            if (which == 3) {
                val intent = Intent()
                intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                // The package scheme with this app's package name makes the settings screen open
                // on this app's details page.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
        }

    }
}
