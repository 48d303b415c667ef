package com.sydenex.android.cep.thirsty.view.support.casehistory

class CategoryIndexedInvoker<T>(
    var block: (Int, T) -> Any?,
    var items: List<T>
) : Function1<Int, Any?> {

    /**
     * Throws IndexOutOfBoundsException when p1 lies outside items.
     */
    override fun invoke(p1: Int): Any? {
        return block.invoke(p1, items[p1]) }
}
