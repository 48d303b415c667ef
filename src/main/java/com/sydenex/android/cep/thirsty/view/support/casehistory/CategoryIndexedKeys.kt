package com.sydenex.android.cep.thirsty.view.support.casehistory

class CategoryIndexedKeys<T>(
    val items: List<T>
) : Function1<Int, Any?> {

    /**
     * An out-of-range p1 still throws here before null is returned.
     */
    override fun invoke(p1: Int): Any? {
        // The item is only looked up; no content type is given.
        items[p1]
        return null
    }
}
