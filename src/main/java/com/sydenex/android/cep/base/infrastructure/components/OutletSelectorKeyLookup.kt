/*
 * Maps a list index to a key by applying key to the item there. Both key and items must be set
 * before the first call.
 */
package com.sydenex.android.cep.base.infrastructure.components

import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel

class OutletSelectorKeyLookup : (Int) -> Any? {
  lateinit var key: (OutletSelectorListModel) -> Any?
  lateinit var items: List<OutletSelectorListModel>

  fun getItem(index: Int): Any? = key(items[index])

  override fun invoke(p1: Int): Any? = getItem(p1)
}
