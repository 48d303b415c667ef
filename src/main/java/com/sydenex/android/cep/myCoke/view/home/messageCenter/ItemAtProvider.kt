package com.sydenex.android.cep.myCoke.view.home.messageCenter

/* Maps a list index to the value that contentType yields for the item at that index. */
internal class ItemAtProvider(
    contentType: (Any?) -> Any?,
    items: List<Any?>
) : (Any?) -> Any? {

    private val items: List<Any?>
    private val contentType: (Any?) -> Any?

    init {
        this.contentType = contentType
        this.items = items
    }

    /**
     * An index outside items throws. contentType runs again on every call, and nothing is cached.
     */
    internal fun itemAt(index: Int): Any? {
        return contentType(items[index])
    }

    override operator fun invoke(index: Any?): Any? {
        // A non-Number argument throws ClassCastException. A fractional index is truncated, so 3.9
        // reads index 3.
        return itemAt((index as Number).toInt())
    }


}
