/*
 * Plain value holder for a URL with an integer timeout and apidelay.
 */
package com.sydenex.android.cep.myCoke.model

data class DeviceConnectionCheckUrl(val url: String, val timeout: Int, val apidelay: Int)
