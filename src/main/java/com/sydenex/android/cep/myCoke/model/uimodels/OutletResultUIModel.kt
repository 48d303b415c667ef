package com.sydenex.android.cep.myCoke.model.uimodels

import android.content.Context
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentList
import com.sydenex.android.cep.thirsty.model.ThirstyEquipmentList

/**
 * Joins the equipment entries into a comma-separated text,
 * or returns the "no equipment" text when there are none.
 */
fun getEquipment(
    context: Context,
    sourceType: String,
    equipmentList: List<EquipmentList>? = listOf()
): String {
    var business_equipment_owned = ""
    // A null or empty list adds nothing and yields the "no equipment" text.
    if (equipmentList != null) {
        for (equipment in equipmentList) {
            // Sources whose type contains the mycoke text show label and count. Others show
            // displayLabel, or value when that is blank.
            if (sourceType.contains(context.getString(R.string.mycoke)))
                business_equipment_owned += "${equipment?.label} (${equipment?.count}), "
            else if (!equipment?.displayLabel.isNullOrBlank())
                business_equipment_owned += "${equipment?.displayLabel}, "
            else business_equipment_owned += "${equipment?.value}, "
        }
    }
    // Each entry ends in ", ". Trimming leaves the final comma, which length - 1 drops. Example:
    // "Cooler (2), " trims to 11 characters, so substring(0, 10) gives "Cooler (2)".
    return if (business_equipment_owned.isNotEmpty()) business_equipment_owned.substring(
        0, business_equipment_owned.trim().length - 1
    )
    else context.getString(R.string.no_equipment_assiged)
}



/**
 * Joins the thirsty equipment entries into a comma-separated text,
 * or returns the "no equipment" text when there are none.
 */
fun getThirstyEquipment(
    context: Context,
    equipmentList: List<ThirstyEquipmentList>? = listOf()
): String {
    var business_equipment_owned = ""
    if (equipmentList != null) {
        for (equipment in equipmentList) {
            if (!equipment?.displayLabel.isNullOrBlank())
                business_equipment_owned += "${equipment?.displayLabel}, "
            else business_equipment_owned += "${equipment?.value}, "
        }
    }
    return if (business_equipment_owned.isNotEmpty()) business_equipment_owned.substring(
        0, business_equipment_owned.trim().length - 1
    ) else context.getString(R.string.no_equipment_assiged)
}
