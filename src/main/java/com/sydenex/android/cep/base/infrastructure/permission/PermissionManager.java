package com.sydenex.android.cep.base.infrastructure.permission;

/**
 * PermissionManager which manages the operation connected with the permissions in the app.
 */

public class PermissionManager {

    public enum PermissionState {
        ALLOWED, DENIED, UNKNOWN
    }

    /**
     * Each PermissionManager holds its own managers, but the location manager's apiClient and
     * callback are static and shared.
     */
    public BluetoothPermissionManager bluetoothPermissionManager = new BluetoothPermissionManager();
    public LocationPermissionManager locationPermissionManager = new LocationPermissionManager();

}
