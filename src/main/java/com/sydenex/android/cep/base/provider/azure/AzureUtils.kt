/*
 * Declares an empty utility object with no members or behavior.
 */
package com.sydenex.android.cep.base.provider.azure

object AzureUtils
