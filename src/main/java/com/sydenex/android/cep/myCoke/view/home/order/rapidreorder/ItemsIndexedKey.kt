package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

internal class ItemsIndexedKey(private val items: List<Any?>) : (Int) -> Any? {
    // Reads the item at the index, but always yields no value
    fun getItemKey(index: Int): Any? {
        // The lookup still throws for an index outside items.
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return getItemKey(index)
    }
}
