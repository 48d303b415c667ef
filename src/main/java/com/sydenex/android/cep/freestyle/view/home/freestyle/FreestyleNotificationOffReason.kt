/*
 * Turns the reason that freestyle notifications are off into a short string code.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentNotificationOffReason.GeofenceLimit
import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentNotificationOffReason.MissingAllPermissions
import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentNotificationOffReason.MissingLocationPermission
import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentNotificationOffReason.MissingNotificationPermission
import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentNotificationOffReason.MissingPreciseLocationPermission
import com.sydenex.android.cep.freestyle.view.home.freestyle.EquipmentNotificationOffReason.PermissionsNotRequested

/**
 * Each of the six listed reasons maps to its own digit; for example, MissingLocationPermission
 * gives "4". A null reason, or any reason not listed, falls through to else and gives an empty
 * string.
 */
fun reasonCode(reason: EquipmentNotificationOffReason?): String {
    return when (reason) {
        PermissionsNotRequested -> "1"
        GeofenceLimit -> "2"
        MissingAllPermissions -> "3"
        MissingLocationPermission -> "4"
        MissingPreciseLocationPermission -> "5"
        MissingNotificationPermission -> "6"
        else -> ""
    }
}
