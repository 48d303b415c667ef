/*
 * Closed set of data-less singleton cases, so a when over EquipmentNotificationOffReason can be
 * exhaustive without an else branch.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

sealed interface EquipmentNotificationOffReason {
    object PermissionsNotRequested : EquipmentNotificationOffReason
    object GeofenceLimit : EquipmentNotificationOffReason
    object MissingAllPermissions : EquipmentNotificationOffReason

    object MissingNotificationPermission : EquipmentNotificationOffReason
    object MissingLocationPermission : EquipmentNotificationOffReason
    object MissingPreciseLocationPermission : EquipmentNotificationOffReason
}
