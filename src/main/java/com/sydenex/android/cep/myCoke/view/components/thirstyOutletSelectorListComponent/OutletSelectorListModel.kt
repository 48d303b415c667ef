package com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent

import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

/**
 * Presentation model that represents a single outlet option in the selector list.
 */
data class OutletSelectorListModel (
  /** Whether the outlet is currently selected by the user. */
  var selected: Boolean,
  /** User-facing display name with outlet ID suffix. */
  val displayName: String, // name with outlet id
  /** Outlet identifier number. */
  val id: String, // outlet id
  /** Original outlet model for callbacks. */
  val outlet: OutletResultUIModel)
{
  /**
   * Creates a selector list item from an outlet and its selected state.
   *
   * @param outlet Source outlet UI model.
   * @param selected Whether this outlet should render as selected.
   */
  constructor(outlet: OutletResultUIModel, selected: Boolean) : this(selected, outlet.outletNameWithID, outlet.outletNumber, outlet)
}
