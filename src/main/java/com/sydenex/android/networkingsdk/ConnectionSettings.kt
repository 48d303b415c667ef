/*
 * Holds retry limits, connection and socket timeouts and retry delays, with one set for GET and
 * another for every other HttpMethod. These are set at construction and exposed as public fields.
 * Of the shown code, only retry advances the live state: it bumps currentRetryCount, derives
 * currentTimeoutMs from it and reports whether another attempt is allowed. Nothing here resets the
 * counter, so one instance counts retries across every call made on it.
 */
package com.sydenex.android.networkingsdk

class ConnectionSettings @JvmOverloads constructor(retriesForGetRequest: Int = DEFAULT_MAX_RETRIES_FOR_GET_REQUEST,
                        connectionTimeOutForGetRequest: Int = DEFAULT_GET_REQUEST_CONNECTION_TIMEOUT,
                        socketTimeOutForGetRequest: Int = DEFAULT_GET_REQUEST_SOCKET_TIMEOUT,
                        retriesForTransactionalRequest: Int = DEFAULT_MAX_RETRIES_FOR_TRANSACTIONAL_REQUEST,
                        connectionTimeOutForTransactionalRequest: Int = DEFAULT_TRANSACTIONAL_REQUEST_CONNECTION_TIMEOUT,
                        socketTimeOutForTransactionalRequest: Int = DEFAULT_TRANSACTIONAL_REQUEST_SOCKET_TIMEOUT) {

    @JvmField
    var currentRetryCount: Int
    @JvmField
    var currentTimeoutMs: Int
    @JvmField
    var retriesForGetRequest: Int = 0
    @JvmField
    var connectionTimeOutForGetRequest: Int = 0
    @JvmField
    var socketTimeOutForGetRequest: Int = 0
    @JvmField
    var retriesForTransactionalRequest: Int = 0
    @JvmField
    var connectionTimeOutForTransactionalRequest: Int = 0
    @JvmField
    var socketTimeOutForTransactionalRequest: Int = 0
    @JvmField
    var delayBetweenRetriesForGetRequest = DEFAULT_DELAY_BETWEEN_REQ_FOR_GET_REQUEST_MS
    @JvmField
    var delayBetweenRetriesForTransactionalRequest = DEFAULT_DELAY_BETWEEN_REQ_FOR_TRANSACTIONAL_REQUEST_MS

    /**
     * Uses <=, so a limit of n permits n retries: the count reaches n on the n-th retry and
     * exceeds it on the next.
     */
    private fun hasAttemptRemaining(httpMethod: NetworkOperation.HttpMethod): Boolean {
        return if (httpMethod == NetworkOperation.HttpMethod.GET) {
            currentRetryCount <= retriesForGetRequest
        } else {
            currentRetryCount <= retriesForTransactionalRequest
        }
    }

    fun getConnectionTimeOutForGetRequest():Int {
        return connectionTimeOutForGetRequest
    }

    fun getConnectionTimeOutForTransactionalRequest():Int {
        return connectionTimeOutForTransactionalRequest
    }

    fun getCurrentRetryCount():Int {
        return currentRetryCount
    }

    /**
     * Holds the value retry derives as count times delay, not a connection or socket timeout.
     */
    val currentTimeout: Int get() = currentTimeoutMs

    val maxNumRetriesForGetRequest: Int get() = retriesForGetRequest

    val maxNumRetriesForTransactionalRequest: Int get() = retriesForTransactionalRequest

    fun getRetryDelayForGetRequest():Int {
        return delayBetweenRetriesForGetRequest
    }

    fun getRetryDelayForTransactionalRequest():Int {
        return delayBetweenRetriesForTransactionalRequest
    }

    fun getSocketTimeOutForGetRequest():Int {
        return socketTimeOutForGetRequest
    }

    fun getSocketTimeOutForTransactionalRequest():Int {
        return socketTimeOutForTransactionalRequest
    }

    /**
     * The count is incremented before the product is taken, so currentTimeoutMs grows linearly.
     * With GET defaults (limit 3, delay 1000), successive calls give 1000, 2000 and 3000 with
     * true, then 4000 with false. Transactional defaults (limit 0) return false on the first call.
     * Any method other than GET uses the transactional delay and limit.
     */
    fun retry(httpMethod: NetworkOperation.HttpMethod):Boolean {
        currentRetryCount++
        currentTimeoutMs = currentRetryCount *
                if (httpMethod == NetworkOperation.HttpMethod.GET) {
                    delayBetweenRetriesForGetRequest
                } else {
                    delayBetweenRetriesForTransactionalRequest
                }
        return hasAttemptRemaining(httpMethod)
    }

    override fun toString(): String {
        return "timeout as $currentTimeoutMs and max retry count as $currentRetryCount"
    }

    companion object {

        const val DEFAULT_MAX_RETRIES_FOR_GET_REQUEST = 3
        const val DEFAULT_GET_REQUEST_CONNECTION_TIMEOUT = 10000
        const val DEFAULT_GET_REQUEST_SOCKET_TIMEOUT = 10000
        const val DEFAULT_DELAY_BETWEEN_REQ_FOR_GET_REQUEST_MS = 1000

        const val DEFAULT_MAX_RETRIES_FOR_TRANSACTIONAL_REQUEST = 0
        const val DEFAULT_TRANSACTIONAL_REQUEST_CONNECTION_TIMEOUT = 10000
        const val DEFAULT_TRANSACTIONAL_REQUEST_SOCKET_TIMEOUT = 10000
        const val DEFAULT_DELAY_BETWEEN_REQ_FOR_TRANSACTIONAL_REQUEST_MS = 1000

    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block runs after
     * the zero initializers above and overwrites them with the constructor arguments. The two
     * counters have no initializer and get their start value only here.
     */
    init {
        this.currentRetryCount = 0
        this.currentTimeoutMs = 0

        this.retriesForGetRequest = retriesForGetRequest
        this.connectionTimeOutForGetRequest = connectionTimeOutForGetRequest
        this.socketTimeOutForGetRequest = socketTimeOutForGetRequest

        this.retriesForTransactionalRequest = retriesForTransactionalRequest
        this.connectionTimeOutForTransactionalRequest = connectionTimeOutForTransactionalRequest
        this.socketTimeOutForTransactionalRequest = socketTimeOutForTransactionalRequest
    }
}
