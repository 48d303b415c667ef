package com.sydenex.android.cep.thirsty.view.support.casehistory

class StatusIndexedInvoker<T>(
    var block: (Int, T) -> Any?,
    var items: List<T>
) : Function1<Int, Any?> {

    /**
     * Throws IndexOutOfBoundsException when index lies outside items.
     */
    override fun invoke(index: Int): Any? {
        return block.invoke(index, items[index]) }
}
