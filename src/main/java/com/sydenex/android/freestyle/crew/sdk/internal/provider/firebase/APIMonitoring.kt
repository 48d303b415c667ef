package com.sydenex.android.freestyle.crew.sdk.internal.provider.firebase

import com.google.firebase.perf.FirebasePerformance

/**
 * Reports failed and invalid answers of the SDK's calls to Firebase Performance, one trace per
 * report named after the call, with the status code and body as an attribute.
 */
internal class APIMonitoring private constructor() {

    companion object {
        private val instance = APIMonitoring()

        fun getInstance(): APIMonitoring = instance
    }

    fun addFailureToPerformanceSDK(apiName: String, body: String, code: String) {
        record(apiName, "failedResponse", "$code - $body")
    }

    fun addInvalidToPerformanceSDK(apiName: String, body: String, code: String) {
        record(apiName, "invalidResponse", "$code - $body")
    }

    private fun record(apiName: String, attribute: String, value: String) {
        val trace = FirebasePerformance.getInstance().newTrace(apiName)
        // Firebase keeps attribute values up to 100 characters.
        trace.putAttribute(attribute, value.take(100))
        trace.start()
        trace.stop()
    }
}
