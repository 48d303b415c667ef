/*
 * Holds error identifiers as text in companion properties, read without an instance: most are HTTP
 * status codes as strings, next to two non-numeric markers, "authentication failure" and
 * "ExecutionTimeout".
 */
package com.sydenex.android.cep.base.infrastructure.common

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ErrorConstants {
    companion object {
        val authFailure = "authentication failure"
        val unauthorized = "401"
        val paymentRequired = "402"
        val forbidden = "403"
        val gone = "410"
        val lengthRequired = "411"
        val preconditionFailed = "412"
        val payloadTooLarge = "413"
        val uriTooLong = "414"
        val unsupportedMediaType = "415"
        val rangeNotSatisfiable = "416"
        val serverError = "500"
        val networkAuthRequired = "511"
        val executionTimeout = "ExecutionTimeout"
        val unprocessableEntity = "422"
        val notExtended = "510"
    }
}
