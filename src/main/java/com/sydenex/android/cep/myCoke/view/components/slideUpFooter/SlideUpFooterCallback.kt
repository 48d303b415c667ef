/*
 * Notified by SlideUpFooter when a show or hide animation finishes.
 */
package com.sydenex.android.cep.myCoke.view.components.slideUpFooter

interface SlideUpFooterCallback {
    fun onSlideIn()
    fun onSlideOut()
}
