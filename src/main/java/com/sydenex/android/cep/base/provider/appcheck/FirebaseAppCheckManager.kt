/*
 * Supplies App Check tokens to TokenHelper callers through one lazily created instance. Creating
 * it installs the Play Integrity provider factory, so that factory is in place before the first
 * fetchToken, which turns the Firebase task into a suspend call.
 */
package com.sydenex.android.cep.base.provider.appcheck

import com.sydenex.android.cep.base.provider.base.guest.TokenHelper
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseAppCheckManager private constructor(): TokenHelper {

    companion object {
        private var instance: FirebaseAppCheckManager? = null
        /**
         * Synchronized so that concurrent first calls still create and install only once.
         */
        @Synchronized
        fun getInstance() =
            instance ?: FirebaseAppCheckManager().also { instance = it }
    }

    init {
        installPlayIntegrityProvider()
    }

    private fun installPlayIntegrityProvider(){
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
    }

     /**
      * Never throws for a failed task: failure resumes with an empty string, which callers receive
      * in place of an error.
      */
     override suspend fun fetchToken(forcedRefresh: Boolean): String {
        return suspendCoroutine { continuation ->
            val appCheckTokenTask = FirebaseAppCheck.getInstance().getAppCheckToken(forcedRefresh)
            appCheckTokenTask.addOnSuccessListener { token ->
                continuation.resume(token.token)
            }.addOnFailureListener {
                continuation.resume("")
            }
        }

    }

}
