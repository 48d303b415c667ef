/*
 * Supplies a per-index content type for the freestyle list: reading items[index] still throws for
 * an out-of-range index, and every valid index yields null.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

class FreestyleOutletsIndexedContentType(private val items: List<Any?>) : (Int) -> Any? {

    fun contentType(index: Int): Any? {
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return contentType(index)
    }
}
