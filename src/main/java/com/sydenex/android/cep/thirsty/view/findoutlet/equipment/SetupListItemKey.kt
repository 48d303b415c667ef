/*
 * Turns keyFn into a function of index alone by reading items[index] first, so an index outside
 * items throws before keyFn runs.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel

class SetupListItemKey(
    private val keyFn: (Int, EquipmentOptionUIModel) -> Any,
    private val items: List<EquipmentOptionUIModel>,
) : (Int) -> Any {
    fun getKey(index: Int): Any = keyFn(index, items[index])
    override fun invoke(index: Int): Any = getKey(index)
}
