/*
 * Wraps Firebase Performance traces for API calls: startTrace hands back a running trace that the
 * caller must stop to record timing, while recordFailedCall opens and closes a trace at once just
 * to carry a failure attribute.
 */
package com.sydenex.android.cep.base.provider.firebase

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

public class APIMonitoring{
  public companion object {
    private val instance : APIMonitoring? = null

    // instance is never assigned, so each call hands out a new APIMonitoring
    @JvmStatic
    @Synchronized
    public fun getInstance(): APIMonitoring {
      return instance ?: APIMonitoring()
    }

  }

  public fun startTrace(apiName: String): Trace {
    val trace = FirebasePerformance.startTrace(apiName)
    trace.start()
    return trace
  }

  public fun recordFailedCall(apiName: String, failureReason: String = "", httpCode: String = "") {
    val trace = FirebasePerformance.startTrace(apiName)
    // For example, httpCode "500" and failureReason "Timeout" give "500 - Timeout", and with both
    // defaults the value is " - ".
    trace.putAttribute("failedResponse",httpCode +" - "+failureReason)
    trace.start()
    trace.stop()
  }

}
