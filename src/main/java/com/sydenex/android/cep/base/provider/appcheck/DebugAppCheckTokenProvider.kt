/*
 * Gives App Check a debug provider built with a fixed token string, after setting that same string
 * as the debug-token system property.
 */
package com.sydenex.android.cep.base.provider.appcheck

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider

class DebugAppCheckTokenProvider : AppCheckProviderFactory {
  override fun create(firebaseApp: FirebaseApp): AppCheckProvider {
    System.setProperty("firebase.appcheck.debug.token", "null")
    return DebugAppCheckProvider(firebaseApp, "null")
  }
}
