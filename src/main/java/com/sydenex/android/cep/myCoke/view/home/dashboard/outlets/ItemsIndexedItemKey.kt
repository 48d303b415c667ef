package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

class ItemsIndexedItemKey constructor (
    val items: List<Any?>
    ) :(Int)-> Any?{

       // Reads the item at the index and always yields null
       fun itemKey(i:Int):Any?{
           // The read still throws for an out-of-range index, so such an index never reaches the
           // null return.
           items[i]
          return null

       }

    override fun invoke(index: Int): Any?=
        itemKey(index)

}
