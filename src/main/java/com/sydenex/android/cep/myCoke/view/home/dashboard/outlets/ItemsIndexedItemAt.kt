package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

class ItemsIndexedItemAt constructor(
    val content: (index:Int,item:Any?) -> Any?,
    val items:List<Any?>
    ) :
    (Int) -> Any? {

    // Passes the index and the item at that index to the content lambda
    fun itemAt(i: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException before content
        // runs.
        return content.invoke(i,items[i])
    }

    override fun invoke(index: Int): Any?=
    itemAt(index)

}
