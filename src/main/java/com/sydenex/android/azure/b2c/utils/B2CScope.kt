package com.sydenex.android.azure.b2c.utils

/**
 * Azure B2C Scope that defines what Scopes we request to be authorised in the Current B2C Session
 * */
 data class B2CScope(val value:List<String>)
