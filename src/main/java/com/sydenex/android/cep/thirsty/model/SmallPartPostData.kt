/*
 * Post payload built from an OutletResultUIModel's encrypted outlet number and the display labels
 * of its equipment.
 */
package com.sydenex.android.cep.thirsty.model

import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

/**
 * The locale default is evaluated on each construction, so it takes LocationManager's region at
 * that moment.
 */
data class SmallPartPostData(
    // required
    val outletNumber: String,
    val equipmentList: List<String>?,
    val locale:String? = LocationManager.getLocaleRegion()
){
    /**
     * equipmentList stays null when the model's list is null; otherwise each item maps to its
     * displayLabel.
     */
    constructor(item:OutletResultUIModel):this(item.encryptedExternalOutletNumber,
        item.equipmentList?.map{it.displayLabel})
}
