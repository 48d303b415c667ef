/*
 * Lists every state the find-outlet screen can show: loading, exit, errors and empty results
 * tagged with their search type, a result list with a selection, and one state per search mode.
 * States with no data are singletons.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

sealed class FindOutletUIState {

  object Loading : FindOutletUIState()
  object ExitFindOutlet : FindOutletUIState()

  class Error(val exception: FCException, val searchType: String) : FindOutletUIState()
  class SearchAfterNoResult(val searchType: String) : FindOutletUIState()

  /**
   * selectedIndex is a var, so the selection can change on this state object without emitting a
   * new one.
   */
  class SearchResultState(var selectedIndex: Int,val items: List<OutletResultUIModel>) : FindOutletUIState()

  object SearchOptionUIState : FindOutletUIState()
  object SearchByOutletUIState : FindOutletUIState()
  object SearchByBusinessAddressUIState : FindOutletUIState()
  object SearchByPhoneUIState : FindOutletUIState()
  object SearchByAssetUIState : FindOutletUIState()
  object SearchByStoreNumberUIState : FindOutletUIState()

  /**
   * This is a data-free class rather than an object, so each instance is distinct and compares by
   * identity.
   */
  class EquipmentLocationUIState : FindOutletUIState()
}
