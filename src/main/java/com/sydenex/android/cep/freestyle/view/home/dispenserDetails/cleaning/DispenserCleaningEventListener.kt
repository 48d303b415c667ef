package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

/**
 * This event listener class is responsible for actions happens on click of the buttons'
 * for example when user taps on tick task we imposing the method ([onTickTaskComplete])
 * for handling the tap action
 */
interface DispenserCleaningEventListener {

    /**
     * The function is responsible for handling video related actions
     */
    fun openVideo(videoUrl: String)

    /**
     * The function is responsible for handling tick task related actions
     */
    fun onTickTaskComplete(taskId: Int)

    /**
     * The function is responsible for handling pdf related actions
     */
    fun openPdf(pdfUrl: String)

    /**
     * The function is responsible for handling re tick task related actions
     */
    fun onReTickTaskComplete(taskId: Int)
}
