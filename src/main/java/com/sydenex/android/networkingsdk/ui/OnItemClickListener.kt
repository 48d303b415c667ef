package com.sydenex.android.networkingsdk.ui

import com.sydenex.android.networkingsdk.NetworkOperationSnapshot

/**
 * The index is the row's adapter position.
 */
interface OnItemClickListener {
    /**
     * Called when an item is clicked
     */
    fun onItemClicked(networkOperationSnapshot: NetworkOperationSnapshot, index: Int)
}
