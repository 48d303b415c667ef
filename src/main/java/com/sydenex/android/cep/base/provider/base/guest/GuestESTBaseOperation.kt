package com.sydenex.android.cep.base.provider.base.guest

import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.networkingsdk.NetworkEngine

/**
 * Base of the operations that also serve guests (equipment service, planned requests, small parts, InfoBip).
 * A subclass builds its request in [setUpURLRequest], usually from init, and sends it with [call]. With isGuest
 * the request carries the App Check token of the [RestAPIAuthenticator] instead of the user's token.
 */
abstract class GuestESTBaseOperation<T>(
    authenticator: RestAPIAuthenticator?,
    networkManager: NetworkEngine?
) : BaseClassForRestAPI<T>(authenticator, networkManager) {

    abstract fun call()

    abstract fun parse(response: String): T

    abstract fun setUpURLRequest()

    fun addRequestHeaders(isGuest: Boolean) {
        addJsonHeaders()
        useGuestToken(isGuest)
    }

    fun addInfoBipRequestHeaders(isGuest: Boolean) {
        addRequestHeaders(isGuest)
    }
}
