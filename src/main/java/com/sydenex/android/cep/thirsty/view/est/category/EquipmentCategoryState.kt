/*
 * Two-case sealed state: a singleton Loading and a data-free Available.
 */
package com.sydenex.android.cep.thirsty.view.est.category

sealed class EquipmentCategoryState {
    object Loading : EquipmentCategoryState()

    class Available() : EquipmentCategoryState()
}
