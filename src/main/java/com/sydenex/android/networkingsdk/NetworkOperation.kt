/*
 * Runs one HTTP request over HttpURLConnection and reports the result through a status code, the
 * raw response bytes and an optional listener. Constructors copy retry and timeout limits from
 * NetworkEngine. Callers then add headers, params, a body, a parser and a listener before run() or
 * execute() is called. execute() builds the URL, writes the body for POST, PUT and DELETE, reads
 * the response (gzip-decoded when the server says so) and passes it to the parser. Timeouts and
 * 500–504 replies go through a retry path that sleeps and calls execute() again. Every attempt
 * sends an analytics JSON to NetworkEngine and records a NetworkOperationSnapshot.
 */
package com.sydenex.android.networkingsdk

import android.annotation.SuppressLint
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements Runnable so it can be handed to a thread or executor; run() executes the request and
 * then notifies the listener.
 */
open class NetworkOperation : Runnable {
    /**
     * Must be set before execute(), because createNetworkSnap dereferences it with !! and throws
     * when it is null.
     */
    var operationTagValue: String? = null
    /**
     * Set only by cancel(); execute() checks it only at its start, so a request already in flight
     * is not stopped.
     */
    private var isCancelled = false
    private var useGzip = true
    /**
     * For GET these are appended to the URL as a query string; for POST, PUT and DELETE with no
     * body they are written form-encoded as the request body.
     */
    private var params: MutableMap<String, String> = HashMap()
    private var headers: MutableMap<String, String> = HashMap()
    /**
     * Starts at STATUS_PENDING (3); the JvmName avoids a clash with the explicit
     * getStatus/setStatus methods further down.
     */
    @get:JvmName("statusProperty") @set:JvmName("statusProperty")
    var status = 3
        private set
    /**
     * Each constructor and resetOperation build a new ConnectionSettings object, so the retry
     * state read through currentRetryCount belongs to this operation alone.
     */
    private var connectionSettings = ConnectionSettings()

    // Additional info logged with the network snapshot
    var additionalInfo: Pair<String?, String?>? = "" to ""
    /**
     * Rebuilt at the start of every execute(), so each retry produces its own snapshot.
     */
    private var networkOperationSnapshot: NetworkOperationSnapshot? = null

    //HttpMethod
    open lateinit var httpMethod: HttpMethod
    open var urlString = ""

   /**
    * Called only for 2xx responses, with the whole body already held in memory.
    */
   @JvmField var parser: ResponseParser? = null
    /**
     * Replaced on every execute(); responseHeaders reads from the most recent connection.
     */
    private var httpURLConnection: HttpURLConnection? = null
    @get:JvmName("httpStatusCodeProperty") @set:JvmName("httpStatusCodeProperty")
    var httpStatusCode = 0
        private set
    @get:JvmName("listenerProperty") @set:JvmName("listenerProperty")
    var listener: OperationListener? = null
    /**
     * Holds the success body, the error-stream body, or one of the fallback messages from
     * execute(); cancel() clears it.
     */
    var responseData: ByteArray? = null
        private set

    @get:JvmName("bodyProperty") @set:JvmName("bodyProperty")
    var body: ByteArray? = null
    @get:JvmName("responseStringProperty")
    val responseString: String? get() = getResponseString()


    /**
     * HttpURLConnection does not accept PATCH as a request method, so execute() sends PATCH as
     * POST with an override header.
     */
    enum class HttpMethod { GET, POST, PUT, DELETE, PATCH }

    //Constructor
    constructor() {
        val engineSettings = NetworkEngine.connectionSettings
        if(engineSettings != null) {
            // Copy of the engine's connection settings
            connectionSettings = ConnectionSettings(
                engineSettings.maxNumRetriesForGetRequest,
                engineSettings.connectionTimeOutForGetRequest,
                engineSettings.socketTimeOutForGetRequest,
                engineSettings.maxNumRetriesForTransactionalRequest,
                engineSettings.connectionTimeOutForTransactionalRequest,
                engineSettings.socketTimeOutForTransactionalRequest
            )}
    }

    /**
     * Unlike the other constructors, this one reads the engine settings before resetting params
     * and headers; the order has no effect because those maps are independent.
     */
    constructor(urlString: String, httpMethod: HttpMethod) {
        this.urlString = urlString
        this.httpMethod = httpMethod
        val engineSettings = NetworkEngine.connectionSettings
        if(engineSettings != null) {
            // Copy of the engine's connection settings
            connectionSettings = ConnectionSettings(
                engineSettings.maxNumRetriesForGetRequest,
                engineSettings.connectionTimeOutForGetRequest,
                engineSettings.socketTimeOutForGetRequest,
                engineSettings.maxNumRetriesForTransactionalRequest,
                engineSettings.connectionTimeOutForTransactionalRequest,
                engineSettings.socketTimeOutForTransactionalRequest
            )}
        params = HashMap()
        headers = HashMap()
        status = STATUS_PENDING
    }

    /**
     * The caller's map is copied into a fresh HashMap, so later addParams calls do not change it.
     */
    constructor(urlString: String, param: Map<String, String>?, httpMethod: HttpMethod) {
        this.urlString = urlString
        this.httpMethod = httpMethod
        params = HashMap()
        headers = HashMap()
        status = STATUS_PENDING
        param?.let {
            params.putAll(it) }
        val engineSettings = NetworkEngine.connectionSettings
        if(engineSettings != null) {
            // Copy of the engine's connection settings
            connectionSettings = ConnectionSettings(
                engineSettings.maxNumRetriesForGetRequest,
                engineSettings.connectionTimeOutForGetRequest,
                engineSettings.socketTimeOutForGetRequest,
                engineSettings.maxNumRetriesForTransactionalRequest,
                engineSettings.connectionTimeOutForTransactionalRequest,
                engineSettings.socketTimeOutForTransactionalRequest
            )}
    }

    /**
     * The parameters shadow the fields of the same name, which is why the field assignments use
     * this.
     */
    constructor(urlString: String, params: Map<String, String>?, headers: Map<String, String>?, httpMethod: HttpMethod) {
        this.urlString = urlString
        this.httpMethod = httpMethod
        this.params = HashMap()
        this.headers = HashMap()
        status = STATUS_PENDING
        params?.let { this.params.putAll(it) }
        headers?.let { this.headers.putAll(it) }
        val engineSettings = NetworkEngine.connectionSettings
        if(engineSettings != null) {
            // Copy of the engine's connection settings
            connectionSettings = ConnectionSettings(
                engineSettings.maxNumRetriesForGetRequest,
                engineSettings.connectionTimeOutForGetRequest,
                engineSettings.socketTimeOutForGetRequest,
                engineSettings.maxNumRetriesForTransactionalRequest,
                engineSettings.connectionTimeOutForTransactionalRequest,
                engineSettings.socketTimeOutForTransactionalRequest
            )}
    }

    //Add Headers
    fun addHeaders(headers: Map<String, String>) {
        // putAll replaces the value of any key that is already present.
        this.headers.putAll(headers)
    }

    //Add Params
    fun addParams(params: Map<String, String>) {
        this.params.putAll(params)
    }

    /**
     * Called with the retry count after ConnectionSettings.retry has approved another attempt and
     * before the back-off sleep.
     */
    open fun retryOccurred(currentRetryCount: Int) {
        // Hook for subclasses; does nothing by default
    }

    //Attempt Retry on Exception
    @Throws(Exception::class)
    private fun attemptRetryOnException(networkOperation:NetworkOperation, e: Exception, httpMethod: HttpMethod) {
        val connectionSettings = networkOperation.connectionSettings
        val retry = connectionSettings.retry(httpMethod)
        val currentTimeout = connectionSettings.currentTimeout
        if (retry) {
            retryOccurred(connectionSettings.currentRetryCount)
            Thread.sleep(currentTimeout.toLong())
            execute()
        } else {
            throw e
        }
    }


    private fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTime(instance: Calendar): String {
        var date = instance.time.toString()
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            date = sdf.format(Calendar.getInstance().time).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }


    //Creating Snap Object
    private fun createNetworkSnap(): NetworkOperationSnapshot {
        // The body is decoded with the platform default charset for logging only; the createdAt
        // value is taken from a new Calendar.
        return NetworkOperationSnapshot(operationTagValue!!, urlString, httpMethod,
            headers, params, body?.let { body ->
                String(body)
            }, getCalendar().timeInMillis)
    }
    //Get Data
    private fun getDataString(): String {
        // Builds application/x-www-form-urlencoded text, e.g. {a="x y", b="1"} gives "a=x+y&b=1"
        // in HashMap iteration order, which is not fixed. An empty map gives "".
        val result = StringBuilder()
        var isFirstElement = true
        if (!params.isEmpty()) {
            for ((key, value) in params) {
                if (isFirstElement) {
                    isFirstElement = false
                } else {
                    result.append("&")
                }
                result.append(URLEncoder.encode(key, "UTF-8"))
                result.append("=")
                result.append(URLEncoder.encode(value, "UTF-8"))
            }

            return result.toString()

        }
        return ""
    }

    //Cancel Execute
    fun cancel() {
        // Only sets flags and drops the response; the open connection is left as it is.
        isCancelled = true
        status = STATUS_CANCELLED
        responseData = null
    }

    //API Execution
    fun execute() {

        val defaultErrorMessage = "Unable to reach the server. Please try again later."
        val unexpectedErrorMessage = "Unable to complete the request. Please try again later."
        var startTimeString: String
        // The snapshot is created before the cancel check, so a cancelled operation is still
        // logged once.
        networkOperationSnapshot = createNetworkSnap()
        startTimeString = getCurrentTime(getCalendar())
        if (isCancelled) {
            status = STATUS_CANCELLED
            updateNetworkSnapObject()
            return
        }
        try {
            if (urlString == null) {
                status = STATUS_ERROR
                updateNetworkSnapObject()
                return
            }
            var requestUrl = urlString
            // Joins the query string on: "/p" with "a=1" becomes "/p?a=1", "/p?x=2" becomes
            // "/p?x=2&a=1", and a URL ending in "?" or "&" gets the data added directly.
            if (httpMethod == HttpMethod.GET) {
                val dataString = getDataString()
                if (dataString.isNotEmpty()) {
                    if (!requestUrl.contains("?")) {
                        requestUrl = "$requestUrl?"
                    } else if (!requestUrl.endsWith("?") && !requestUrl.endsWith("&")) {
                        requestUrl = "$requestUrl&"
                    }
                    requestUrl += dataString
                }
            }
            val url = URL(requestUrl)

            // The connection is wrapped by FullStory and then by Firebase Performance for
            // monitoring; the cast assumes an http or https URL.
            httpURLConnection =
                FirebasePerfUrlConnection.instrument(FS.urlconnection_wrapInstance(url.openConnection())) as HttpURLConnection

            // The field itself is changed to POST, so later retries, the write branch and the
            // analytics all see POST.
            if (httpMethod==HttpMethod.PATCH) {
                httpURLConnection!!.setRequestProperty("X-HTTP-Method-Override", "PATCH")
                httpMethod = HttpMethod.POST
            }
            httpURLConnection!!.requestMethod = httpMethod.name
            httpURLConnection!!.useCaches = false
            httpURLConnection!!.doInput = true
            // Set before any I/O, so isRequestInQueue returns false while the request is running.
            status = STATUS_EXECUTING
            // GET uses the GET timeouts; every other method uses the transactional ones.
            if (httpMethod == HttpMethod.GET) {
                httpURLConnection!!.readTimeout = connectionSettings.socketTimeOutForGetRequest
                httpURLConnection!!.connectTimeout =connectionSettings.connectionTimeOutForGetRequest
            } else {
                httpURLConnection!!.readTimeout = connectionSettings.socketTimeOutForTransactionalRequest
                httpURLConnection!!.connectTimeout =connectionSettings.connectionTimeOutForTransactionalRequest
            }
            // Ask the server for a gzip-compressed response
            if (useGzip) {
                httpURLConnection!!.setRequestProperty("Accept-Encoding", "gzip")
            }

            // The timestamp is stored in the operation's own header map
            headers[HEADER_TIMESTAMP] = System.currentTimeMillis().toString()

            // Applied after Accept-Encoding, so a caller header with the same name replaces it
            // through setRequestProperty.
            for (key in headers.keys) {
                httpURLConnection!!.setRequestProperty(key, headers[key])
            }
            // Hands the snapshot the raw body, otherwise the form string, otherwise null, for
            // building its curl text; this does not affect what is sent.
            if (body != null && body!!.isNotEmpty()) {
                networkOperationSnapshot?.setCurl(httpURLConnection!!, body)
            } else {
                if (getDataString().isNotEmpty()) {
                    networkOperationSnapshot?.setCurl(
                        httpURLConnection!!, getDataString().toByteArray(
                            StandardCharsets.UTF_8
                        )
                    )
                } else
                    networkOperationSnapshot?.setCurl(httpURLConnection!!, null)
            }
            // Only these methods write output; a body set on a GET is never sent.
            if (httpMethod == HttpMethod.POST || httpMethod == HttpMethod.PUT || httpMethod == HttpMethod.DELETE)  {
                try {
                    httpURLConnection!!.doOutput = true
                    val os = httpURLConnection!!.outputStream
                    // A non-empty raw body takes priority; otherwise the form-encoded params are
                    // written as UTF-8, which may be an empty string.
                    if (body != null && body!!.isNotEmpty()) {
                        os.write(body)
                    } else {
                        val writer = BufferedWriter(
                            OutputStreamWriter(
                                os,
                                StandardCharsets.UTF_8
                            )
                        )
                        writer.write(getDataString())
                        writer.flush()
                        writer.close()
                    }
                    os.close()
                } catch (e: UnsupportedEncodingException) {
                    status = STATUS_ERROR
                    e.printStackTrace()
                    updateNetworkSnapObject()
                    return
                }

            }
            httpURLConnection!!.connect()
            // getResponseCode sends the request and blocks until the status line arrives, or until
            // the read timeout raises SocketTimeoutException.
            httpStatusCode = httpURLConnection!!.getResponseCode()
            if (httpStatusCode >= 200 && httpStatusCode < 300) {
                val responseHeaders = responseHeaders
                // Wraps the stream in GZIPInputStream only when the last Content-Encoding value
                // equals gzip, ignoring case.
                val inputStream: InputStream? = if (responseHeaders.containsKey("Content-Encoding") && responseHeaders["Content-Encoding"]
                        .equals("gzip", ignoreCase = true)
                ) {
                    GZIPInputStream(httpURLConnection!!.inputStream)
                } else {
                    httpURLConnection!!.inputStream
                }
                if (null != inputStream) {
                    try {
                        // The body is read fully into memory first, and the parser gets its own
                        // ByteArrayInputStream over it plus its length.
                        val response = read(inputStream)
                        responseData = response
                        val responseSize = response.size
                        if (parser != null) {
                            parser!!.parse(ByteArrayInputStream(response), responseSize.toLong())
                        }
                    } finally {
                        inputStream.close()
                    }
                }

                networkAnalyticsCallback(startTimeString,getCurrentTime(getCalendar()),"")

            } else  {
                val responseHeaders = responseHeaders
                val errorStream = if (responseHeaders.containsKey("Content-Encoding") && responseHeaders["Content-Encoding"]
                        .equals("gzip", ignoreCase = true)
                ) {
                    GZIPInputStream(httpURLConnection!!.errorStream)
                } else {
                    httpURLConnection!!.errorStream
                }
                // getErrorStream can be null, for example when the server sent no error body;
                // responseData then keeps its previous value.
                if (null != errorStream) {
                    val response = read(errorStream)
                    responseData = response
                    errorStream.close()
                }
                // Server errors 500-504 are handled like timeouts so they can be retried
                if (httpStatusCode in 500..504) {
                    val responseString = getResponseString()
                    throw SocketTimeoutException(responseString)

                }
                // Other non-2xx codes, such as 404, are not retried; they are reported and marked
                // as errors here.
                networkAnalyticsCallback(startTimeString,getCurrentTime(getCalendar()),"")
                status = STATUS_ERROR
            }

        } catch (e: SocketTimeoutException) {
            // Reports the failed attempt before the retry, so each attempt gets its own analytics
            // event.
            networkAnalyticsCallback(startTimeString,getCurrentTime(getCalendar()),e.toString())
            try {
                status = STATUS_TIMEOUT
                httpStatusCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                // Ensures the listener always sees some message: the server's error text if
                // present, otherwise defaultErrorMessage.
                var responseString = getResponseString() ?: ""
                if (responseString.isEmpty()) responseString = defaultErrorMessage
                responseData = responseString.toByteArray()
                updateNetworkSnapObject()
                // If a retry runs, its nested execute() sets the final state; if retries are used
                // up, e is rethrown and caught just below.
                attemptRetryOnException(this, e, httpMethod)
            } catch (e1: Exception) {
                e.printStackTrace()
                status = STATUS_TIMEOUT
                httpStatusCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                val responseString = getResponseString() ?: ""
                if (responseString.isEmpty()) {
                    responseData = defaultErrorMessage.toByteArray()
                } else {
                    responseData = responseString.toByteArray()
                }
                return
            }
            // Returns without the status mapping below, because a successful retry already set
            // status and saved its snapshot.
            return
        }catch (e: IOException) {
            // Covers connection failures and read errors, which are not retried; they become code
            // 500 with the generic message.
            networkAnalyticsCallback(startTimeString,getCurrentTime(getCalendar()),e.toString())
            status = STATUS_ERROR
            httpStatusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            responseData = unexpectedErrorMessage.toByteArray()
            e.printStackTrace()
            updateNetworkSnapObject()
            return
        }
        // Only codes 400–504 map to STATUS_ERROR here. Any other code reaching this line ends as
        // STATUS_COMPLETED, replacing the STATUS_ERROR set in the non-2xx branch.
        if(httpStatusCode in 400..504)
            status = STATUS_ERROR
        else
            status = STATUS_COMPLETED
        updateNetworkSnapObject()
    }

    /**
     * Response header(s)
     *
     * @return Map with key as name of header and value as actual value of header
     */
    val responseHeaders: Map<String, String>
        get() {
            // Header fields come as Map<String, List<String>>; the last value of each header is kept
            val responseHeaderMap = HashMap<String, String>()
            // Before the first execute() there is no connection, so an empty map is returned.
            if (httpURLConnection != null) {
                // HttpURLConnection includes the status line under a null key; it is copied into
                // this map like any other entry.
                for ((key, values) in  httpURLConnection!!.headerFields) {
                    for (value in values) {
                        responseHeaderMap[key] = value
                    }
                }
            }
            return responseHeaderMap
        }

    open fun getlogAddtionalInfo(): Pair<String?, String?>? {
        return additionalInfo
    }

    open fun getConnectionSettings(): ConnectionSettings? {
        return connectionSettings
    }

    open fun getResponseString(): String? {
        return getResponseString("UTF-8") // Default
    }

    /**
     * True for PENDING, ERROR, CANCELLED and TIMEOUT; false only while executing or once
     * completed.
     */
    fun isRequestInQueue(): Boolean {
        return status != STATUS_COMPLETED && status != STATUS_EXECUTING
    }

    fun getResponseString(encoding: String): String? {
        try {
            // Returns null when there is no response data, for example after cancel().
            return if (responseData != null) String(responseData!!, Charset.forName(encoding)) else null
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    fun logAddtionalInfo(additionalInfoLabel: String?, info: String?) {
        // The assignment runs later on the Default dispatcher, so a snapshot update made right
        // after this call may still see the old value.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                additionalInfo = additionalInfoLabel to info

            }catch (exception : Exception){
                exception.printStackTrace()
            }
        }
    }

    open fun getStatus(): Int {
        // Reading the status of a cancelled operation calls cancel() again, which also clears
        // responseData.
        return if (isCancelled) {
            cancel()
            STATUS_CANCELLED
        } else {
            status
        }
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    open fun getHttpStatusCode(): Int {
        return httpStatusCode
    }

    /**
     * Fills in the response fields, logs the snapshot, prints its other info and saves it through
     * the engine's snapshot manager when one is set.
     */
    private fun updateNetworkSnapObject() {
        updateNetworkSnapOnResponse()
        LogUtil.i(networkOperationSnapshot?.toString())
        networkOperationSnapshot?.printOtherInfo()
        NetworkEngine.networkSnapshotManager?.saveNetworkOperationSnapshot(networkOperationSnapshot)

    }

    private fun updateNetworkSnapOnResponse() {
        // The last argument is one marker string for 2xx codes and a different one for all other
        // codes.
        networkOperationSnapshot?.updateSnapAfterResponse(httpStatusCode,responseHeaders,
            getResponseString(),getCalendar().timeInMillis,
            getlogAddtionalInfo()?.second,getlogAddtionalInfo()?.first,
            if(httpStatusCode in 200..299) "#6aa84f" else "#cc0000")
    }

    //setting callback
    fun setListener(listener: OperationListener?) {
        this.listener = listener
    }

    fun setBody(body: ByteArray) {
        this.body = body
    }

    fun setUseGzip(useGzip: Boolean) {
        this.useGzip = useGzip
    }


    @Throws(IOException::class)
    fun read(stream: InputStream): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val byteArray = ByteArray(MAX_RESPONSE_BUFFER_SIZE)
        var bytes: Int
        while ((stream.read(byteArray, 0, byteArray.size).also { bytes = it }) != -1) {
            byteArrayOutputStream.write(byteArray, 0, bytes)
        }
        byteArrayOutputStream.flush()
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * The attempt number is currentRetryCount + 1, so a count of 0 is reported as attempt 1.
     * httpStatus is left out while the code is still 0, and exception only when errorResponse is
     * non-empty.
     */
    private fun networkAnalyticsCallback(startTime: String,endTime: String,errorResponse:String) {
        val requestJson = JSONObject()
        try {
            requestJson.put("httpMethod", httpMethod)
            requestJson.put("attempt", connectionSettings.currentRetryCount+1)
            requestJson.put("startTimestamp", startTime)
            requestJson.put("endTimestamp", endTime)
            if(getHttpStatusCode()!=0) {
                requestJson.put("httpStatus", getHttpStatusCode().toString())
            }
            requestJson.put("endpoint", urlString)
            if(errorResponse.isNotEmpty()) {
                requestJson.put("exception", errorResponse)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        NetworkEngine.networkAnalyticsListener?.onNetworkAnalytics(requestJson)
    }

    /**
     * Sets status back to pending and renews the retry settings, but leaves isCancelled,
     * responseData and httpStatusCode as they are.
     */
    open fun resetOperation() {
        status = STATUS_PENDING
        val engineSettings = NetworkEngine.connectionSettings
        if (engineSettings != null) {
            connectionSettings = ConnectionSettings(
                engineSettings.maxNumRetriesForGetRequest,
                engineSettings.connectionTimeOutForGetRequest,
                engineSettings.socketTimeOutForGetRequest,
                engineSettings.maxNumRetriesForTransactionalRequest,
                engineSettings.connectionTimeOutForTransactionalRequest,
                engineSettings.socketTimeOutForTransactionalRequest
            )}
    }

    /**
     * The listener is skipped entirely for cancelled operations; ERROR and TIMEOUT both go to
     * onError.
     */
    override fun run() {
        execute()
        if (!isCancelled) {
            if (status == STATUS_COMPLETED) {
                listener?.onCompletion(this)
            } else {
                listener?.onError(this)
            }
        }
    }

    //Response Parser
    open fun setParserListener(parser: ResponseParser) {
        this.parser = parser
    }

    companion object {
        const val STATUS_COMPLETED = 0
        const val STATUS_ERROR = 1
        const val STATUS_CANCELLED = 2
        const val STATUS_PENDING = 3
        const val STATUS_EXECUTING = 4
        const val STATUS_TIMEOUT = 5
        /**
         * 16 KiB, the chunk size used by read().
         */
        private const val MAX_RESPONSE_BUFFER_SIZE = 1024 * 16
        const val HEADER_TIMESTAMP = "Timestamp"
        private const val BACKOFF_MULT = 2f
    }
}
