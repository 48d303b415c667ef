package com.sydenex.android.networkingsdk

/**
 * This interface should be implemented to get call back for errors & request complete
 */
interface OperationListener {

    /**
     * This method will be called when request completes.
     *
     * @param operation http operation object
     */
    fun onCompletion(operation: NetworkOperation)

    /**
     * This method will be called if error occurs in request.
     *
     * @param operation http operation object
     */
    fun onError(operation: NetworkOperation)
}
