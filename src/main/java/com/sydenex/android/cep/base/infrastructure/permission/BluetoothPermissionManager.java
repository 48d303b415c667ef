package com.sydenex.android.cep.base.infrastructure.permission;

/**
 * BluetoothPermissionManager which manages the operation connected with the permission manager.
 *
 */

public class BluetoothPermissionManager {


    /**
     * It starts UNKNOWN, and the field is public, so callers set it directly.
     */
    public PermissionManager.PermissionState permissionState = PermissionManager.PermissionState.UNKNOWN;


}
