/*
 * Builds a row key by passing the index and the item at that index to the supplied content
 * function.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

class FreestyleOutletsIndexedKey(
    private val content: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    fun key(index: Int) = content(index, items[index])

    override fun invoke(index: Int): Any {
        return key(index)
    }
}
