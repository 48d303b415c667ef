package com.sydenex.android.networkingsdk

import com.sydenex.android.loggingsdk.util.LogUtil
import java.net.HttpURLConnection

/**
 * The type Network operation snapshot.
 */
class NetworkOperationSnapshot(
    var operationName: String,
    /**
     * The Url.
     */
    var url: String,
    /**
     * The Http method.
     */
    var httpMethod: NetworkOperation.HttpMethod,
    /**
     * The Request header.
     */
    var requestHeader: Map<String, String>,
    /**
     * The Request params.
     */
    var requestParams: Map<String, String>,
    /**
     * The Request body.
     */
    var requestBody: String?,
    /**
     * The Start time.
     */
    var startTime: Long,
    /**
     * The http status code.
     */
    var httpStatusCode: Int? = null,
    /**
     * The response headers.
     */
    var responseHeaders: Map<String, String>? = null,
    /**
     * The response body.
     */
    var responseBody: String? = null,
    /**
     * The additional info.
     */
    var additionalInfo: String? = null,
    /**
     * The additional info label.
     */
    var additionalInfoLabel: String? = null,
    /**
     * The end time.
     */
    var endTime: Long = 0,
    /**
     * The color code.
     */
    var colorCode: String? = null,
    /**
     * The curl command of the request.
     */
    var curl: String? = null
) {

    /**
     * Null until setCurl has run.
     */
    val getCurl: String?
        get() = curl

    /**
     * Logs the response body and the curl command.
     */
    fun printOtherInfo() {
        LogUtil.i("Operation Response : $responseBody")
        LogUtil.i("Request Curl : $getCurl")
    }

    override fun toString(): String {
        // Response body, curl and additional info are left out here and logged by printOtherInfo.
        // Time is endTime minus startTime, e.g. 1250 - 1000 prints 250ms, so both must come from
        // the same clock.
        return " " +
            "\n\n============================================================================== " +
            "\n" +
            "  Operation Name                            : $operationName" +
            " \n" +
            "  Operation URL                             : $url" +
            " \n" +
            "  Operation Request Headers                 : $requestHeader" +
            " \n" +
            "  Operation Request Params                 : $requestParams" +
            " \n" +
            "  Operation Type                            : $httpMethod" +
            " \n" +
            "  Operation Body                            : $requestBody" +
            " \n" +
            "  Operation Response Status Code            : $httpStatusCode" +
            " \n" +
            "  Operation Response Header:                : $responseHeaders" +
            " \n" +
            "  Operation Time                            : ${endTime - startTime}ms" +
            " \n" +
            "  ==============================================================================\n\n"
    }

    /**
     * Update snap after response.
     *
     * @param httpStatusCode      the http status code
     * @param responseHeaders     the response headers
     * @param responseBody        the response
     * @param endTime             the end time
     * @param additionalInfo      the additional info
     * @param additionalInfoLabel the additional info label
     * @param colorCode           the color code
     */
    fun updateSnapAfterResponse(
        httpStatusCode: Int,
        responseHeaders: Map<String, String>,
        responseBody: String?,
        endTime: Long,
        additionalInfo: String?,
        additionalInfoLabel: String?,
        colorCode: String
    ) {
        // Every call overwrites all response fields, so only the latest response is kept.
        this.httpStatusCode = httpStatusCode
        this.responseHeaders = responseHeaders
        this.responseBody = responseBody
        this.endTime = endTime
        this.additionalInfo = additionalInfo
        this.additionalInfoLabel = additionalInfoLabel
        this.colorCode = colorCode
    }

    /**
     * Sets curl.
     *
     * @param connection the connection
     * @param body       the body
     */
    fun setCurl(connection: HttpURLConnection, body: ByteArray?) {
        // Method and URL come from the connection, not from this snapshot's httpMethod and url
        // fields.
        val curlCmd = StringBuilder("curl")
        curlCmd.append(" -X ")
        curlCmd.append(connection.requestMethod)
        curlCmd.append(" \\\n  ")
        curlCmd.append(connection.url)
        curlCmd.append("\n")

        // Reading requestProperties on an HttpURLConnection that has already connected throws
        // IllegalStateException, so setCurl must run before the request is sent.
        var requestProperties: MutableMap<String, MutableList<String>> = connection.requestProperties
        for (entry in requestProperties.entries) {
            var key = entry.key
            var value = entry.value
            curlCmd.append("-H \"")
            curlCmd.append(key)
            curlCmd.append(":")
            // All values of one header share a single -H flag, e.g. key Accept with values a and b
            // gives -H "Accept: a b".
            for (v in value) {
                curlCmd.append(" ")
                curlCmd.append(v)
            }
            curlCmd.append("\" \\\n  ")
        }

        // A null or empty body adds no -d flag; otherwise the bytes are decoded with the platform
        // default charset.
        if (body != null && body.isNotEmpty()) {
            curlCmd.append("-d '")
            curlCmd.append(String(body))
            curlCmd.append("' \\\n  ")
        }
        curl = curlCmd.toString()
    }
}
