/*
 * Wraps a two-argument item function as a one-argument one, supplying the list item found at each
 * index.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

internal class IndexedItemInvoker(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return content.invoke(index, items[index])
    }
}
