package com.sydenex.android.networkingsdk

import java.util.ArrayList

/**
 * The type Network snapshot manager.
 */
class NetworkSnapshotManager private constructor(private val maxLogSize: Int) {
    private var networkSnapshotList: MutableList<NetworkOperationSnapshot> = ArrayList()

    /**
     * Gets network operation logs.
     *
     * @return the network operation logs
     */
    val networkOperationLogs: List<NetworkOperationSnapshot>
        get() = synchronized(this) { ArrayList(networkSnapshotList) }

    /**
     * Save network operation snapshot boolean.
     *
     * @param networkOperationSnapshot the network operation snapshot
     * @return the boolean
     */
    @Synchronized
    fun saveNetworkOperationSnapshot(networkOperationSnapshot: NetworkOperationSnapshot?): Boolean {

        if (networkOperationSnapshot == null) return false

        // Once the list holds maxLogSize entries the oldest is dropped first, e.g. max 3 holding
        // A, B, C then adding D leaves B, C, D.
        if (maxLogSize == networkSnapshotList.size && networkSnapshotList.size > 0) {
            networkSnapshotList.removeAt(0)
        }
        return networkSnapshotList.add(networkOperationSnapshot)
    }

    companion object {

        private var instance: NetworkSnapshotManager? = null

        /**
         * Get instance network snapshot manager.
         *
         * @param maxLogsize the max logsize
         * @return the network snapshot manager
         */
        @JvmStatic
        @Synchronized
        fun getInstance(maxLogsize: Int): NetworkSnapshotManager {
            // Only the first call's size is used; later calls return the same instance whatever
            // they pass.
            if (instance == null) {
                instance = NetworkSnapshotManager(maxLogsize)
            }
            return instance as NetworkSnapshotManager
        }
    }
}
