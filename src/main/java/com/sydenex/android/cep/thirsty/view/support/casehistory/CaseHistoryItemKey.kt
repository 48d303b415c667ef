/*
 * Wraps a list as an (Int) -> Any? whose invoke delegates to itemKey, which reads the item at the
 * index and returns null.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

internal class CaseHistoryItemKey(
    private val items: List<*>
) : (Int) -> Any? {

    fun itemKey(index: Int): Any? {
        val item = items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return itemKey(index)
    }

}
