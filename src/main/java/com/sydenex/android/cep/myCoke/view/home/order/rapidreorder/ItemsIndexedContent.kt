/*
 * Turns an index-and-item callback into a function of the index alone. It looks up items[index]
 * and passes both to content.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

internal class ItemsIndexedContent(private val content: (index: Int, item: Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {

    fun itemContent(index: Int): Any? {
        return content(index, items[index])
    }

    override fun invoke(index: Int): Any? {
        return itemContent(index)
    }

}
