package com.sydenex.android.cep.myCoke.view.home.messageCenter

/* Maps a list index to the value that contentType yields for the item at that index. */
internal class ItemAtLookup : (Any?) -> Any? {
    /**
     * Both properties must be assigned before the first call, or reading them throws.
     */
    internal lateinit var contentType: (Any?) -> Any?

    internal lateinit var items: List<Any?>

    fun itemAt(index: Int): Any? {
        return contentType(items[index])
    }

    override fun invoke(index: Any?): Any? {
        // The argument must be a Number, and a fraction is truncated, so 2.7 reads index 2.
        return itemAt((index as Number).toInt())
    }
}
