/*
 * Maps a list index to a content type by applying the given function to the item at that index. An
 * index outside the list throws.
 */
package com.sydenex.android.cep.base.infrastructure.components

import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel

class OutletSelectorContentTypeLookup(
  private val contentType: (OutletSelectorListModel) -> Any?,
  private val items: List<OutletSelectorListModel>,
) : (Int) -> Any? {
  fun getItem(index: Int): Any? = contentType(items[index])

  override fun invoke(p1: Int): Any? = getItem(p1)
}
