/*
 * Renders one row of a lazy list from the item at the given index. When that row is selected, the
 * item's outlet is passed to the callback.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel

class OutletSelectorItemContent(
  private val items: List<OutletSelectorListModel>,
  private val onSelect: (Outlet) -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    val item = items[index]
    OutletSelectorListItem(
      item = item,
      onSelect = { onSelect(item.outlet) },
    )
  }
}
