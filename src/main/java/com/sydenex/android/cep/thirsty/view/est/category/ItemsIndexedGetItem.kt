/*
 * Turns an (index, item) callback into a one-argument function by looking up the item at the
 * index. An index out of range throws from the list read.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory

class ItemsIndexedGetItem(
    private val content: (
        @kotlin.ParameterName(name = "index")
        Int,
        @kotlin.ParameterName(name = "item")
        EquipmentCategory
    ) -> Any?,
    private val list: List<EquipmentCategory>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = getItem(index)

    fun getItem(index: Int): Any? {
        return content(
            index,
            list[index]
        )
    }
}
