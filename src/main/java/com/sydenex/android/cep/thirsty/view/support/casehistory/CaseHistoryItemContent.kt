/*
 * Wraps a content function and a list as an (Int) -> Any? that hands each index, with its item, to
 * content.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

internal class CaseHistoryItemContent(
    private val content: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any? {

    fun itemContent(index: Int): Any {
        return content(index, items[index])
    }

    override fun invoke(index: Int): Any {
        return itemContent(index)
    }

}
