/*
 * Gives the install a random device ID that is stored under one fixed key in
 * SecuredSharedPrefManager, created on the first request and reused afterwards. setup must run
 * before getDeviceId, or the listener gets a SetupError.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager

import java.util.UUID

class DeviceIdManager {

	private var sharedPreferences: SecuredSharedPrefManager? = null
	private val tag = "freestyle.crew.sdk.deviceId"

	/**
	 * Until this runs, sharedPreferences stays null and every getDeviceId call fails.
	 */
	fun setup(applicationContext: Context) {
		sharedPreferences = SecuredSharedPrefManager(applicationContext)
	}

	fun getDeviceId(listener: Listener<String>) {
		val flow = AppFlow
		flow.fromAppToSDK("Get device Id")
		sharedPreferences?.let { sharedPreferences ->
			var deviceId = sharedPreferences.getString(tag)
			// An empty stored value counts as absent, so a new ID is generated.
			if (deviceId.isNotEmpty()) {
				flow.fromSDKToApp("Existing device Id retrieved: $deviceId")
				listener.onSuccess(deviceId)
			} else {
				// The ID is saved before it is reported, so later calls return this same value.
				deviceId = UUID.randomUUID().toString()
				sharedPreferences.putString(tag, deviceId)
				flow.fromSDKToApp("New device Id retrieved: $deviceId")
				listener.onSuccess(deviceId)
			}
		} ?: let {
			flow.fromSDKToApp("Error trying to retrieve the device ID: Setup method not called to initialize the SDK")
			listener.onError(FreestyleCrewError.SetupError())
		}
	}
}
