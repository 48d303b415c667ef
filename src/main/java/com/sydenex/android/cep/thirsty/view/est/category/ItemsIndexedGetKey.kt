package com.sydenex.android.cep.thirsty.view.est.category

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory

/**
 * Key function that yields null for every item, so the lazy list keys items by position.
 */
class ItemsIndexedGetKey(
    private val list: List<EquipmentCategory>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = getKey(index)

    // Items have no key; the item is still read so an invalid index fails here.
    fun getKey(index: Int): Any? {
        list[index]
        return null
    }
}
