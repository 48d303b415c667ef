package com.sydenex.android.cep.thirsty.view.support.casehistory

class StatusIndexedKeys<T>(
    val items: List<T>
) : Function1<Int, Any?> {

    /**
     * An out-of-range index still throws here before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is only looked up; no content type is given.
        items[index]
        return null
    }
}
