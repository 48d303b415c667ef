/*
 * Represents an authentication call's outcome as Success or Failure, the latter optionally holding
 * the causing MsalException.
 */
package com.sydenex.android.azure.b2c.authentication

import com.microsoft.identity.client.exception.MsalException

sealed class APIState {

    data class Success(var result : Boolean = true) : APIState()

    data class Failure(var result : Boolean = false, var exception: MsalException? = null) : APIState()

}
