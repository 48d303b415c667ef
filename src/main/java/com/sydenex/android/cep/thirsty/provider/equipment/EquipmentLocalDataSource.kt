/*
 * Holds one process-wide instance of an equipment source that overrides nothing, so each call
 * falls back to the interface defaults.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import com.sydenex.android.cep.myCoke.model.datamodels.Equipments
import kotlin.jvm.JvmStatic

class EquipmentLocalDataSource: EquipmentDataSourceable {
    private val equipments: HashMap<String, Equipments> = HashMap()

    companion object {

        // Singleton instance
        private val instance = EquipmentLocalDataSource()

        @JvmStatic
        fun getInstance() = instance
    }

}
