/*
 * Runs network operations on one shared fixed thread pool and keeps them in a table keyed by tag,
 * so they can be cancelled singly or all at once. getInstance supplies the single instance, and
 * readResolve returns that same instance after deserialization. Settings, listener and snapshot
 * manager live in the companion, so they are global as well. init must run before
 * executeOperation; until then there is no pool, and an operation is only recorded.
 */
package com.sydenex.android.networkingsdk

import org.json.JSONObject
import java.io.Serializable
import java.util.Hashtable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class NetworkEngine private constructor():Serializable {

    private var sharedNetworkQueue: ExecutorService? = null
    private var numberOfThreads = 5
    /**
     * Hashtable methods lock on the table itself, so holding synchronized(currentRequests) in the
     * cancel methods also blocks the put in executeOperation.
     */
    private val currentRequests = Hashtable<String, NetworkOperation>()

    companion object {

        const val OPERATION_LOG_DEFAULT_COUNT = 50
        private const val serialVersionUID:Long = 1
        private val INSTANCE:NetworkEngine = NetworkEngine()

        @JvmStatic
        fun getInstance():NetworkEngine = INSTANCE

        // store network snapshot logs, if user want to see later
        @JvmField
        internal var networkSnapshotManager: NetworkSnapshotManager? = null

        // network request/response info updates
        @JvmField
        var networkAnalyticsListener: NetworkAnalyticsListener? = null

        @JvmField
        internal var connectionSettings:ConnectionSettings? = null

        @JvmStatic
        fun getConnectionSettings():ConnectionSettings? {
            return connectionSettings
        }

        @JvmStatic
        fun setConnectionSettings(pConnectionSettings:ConnectionSettings) {
            connectionSettings = pConnectionSettings
        }

        @JvmStatic
        fun getNetworkAnalyticsListener():NetworkAnalyticsListener? {
            return networkAnalyticsListener
        }
    }

    fun getNumOfThreadsSupported():Int {
        return numberOfThreads
    }

    fun cancelAll() {
        synchronized(currentRequests) {
            for (tag in currentRequests.keys) {
                val op = currentRequests[tag]
                op?.cancel()
            }
            currentRequests.clear()
        }
    }

    fun cancelOperation(tag:String) {
        synchronized(currentRequests) {
            val op = currentRequests[tag]
            if (op != null) {
                op.cancel()
            }
            currentRequests.remove(tag)
        }
    }

    /**
     * A reused tag replaces the earlier entry, so cancelOperation then reaches only the newest
     * operation with that tag.
     */
    @Synchronized
    open fun executeOperation(operation:NetworkOperation, tag:String) {
        operation.operationTagValue = tag
        currentRequests.put(tag, operation)
        sharedNetworkQueue?.execute(operation)
    }

    /**
     * A count of zero or less keeps the previous thread count, which starts at 5. The old pool is
     * shut down, letting its queued work finish, before a new pool replaces it.
     */
    @JvmOverloads
    @Synchronized
    fun init(noOfThreads:Int,maxLogSize:Int = OPERATION_LOG_DEFAULT_COUNT) {
        if (noOfThreads > 0) {
            numberOfThreads = noOfThreads
        }
        sharedNetworkQueue?.shutdown()
        sharedNetworkQueue = Executors.newFixedThreadPool(numberOfThreads)
        networkSnapshotManager = NetworkSnapshotManager.getInstance(maxLogSize)
    }

    /**
     * JvmName keeps the JVM name readResolve, which serialization looks up; an internal member
     * would otherwise get a mangled name.
     */
    @JvmName("readResolve")
    internal fun readResolve(): Any {
        return INSTANCE
    }

    /**
     * NetworkAnalyticsListener, to get the network analytics info
     */

    interface NetworkAnalyticsListener {
        fun onNetworkAnalytics(info:JSONObject)
    }

    fun setNetworkAnalyticsListener(networkAnalyticsListener: NetworkAnalyticsListener) {
        NetworkEngine.networkAnalyticsListener = networkAnalyticsListener
    }
}
