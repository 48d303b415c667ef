package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel

/**
 * Implements (Int) -> Any? so an instance can be passed wherever a content type function is
 * expected.
 */
class SetupListItemContentType(private val items: List<EquipmentOptionUIModel>) :
    (Int) -> Any? {
    // Items carry no content type; the item is still read so a bad index fails as before.
    fun getContentType(index: Int): Any? {
        items[index]
        return null
    }
    override fun invoke(index: Int): Any? = getContentType(index)
}
