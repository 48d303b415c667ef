/*
 * Holds one outlet's display fields for the UI; when not passed, storeNumber defaults to empty and
 * formattedAddress to streetAddress.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class OutletUIModel(
    val ids:String,
    val accountName:String,
    val streetAddress:String,
    val city:String,
    val state:String,
    val zip:String,
    val isPrimary:Boolean,
    val isFreestyle:Boolean,
    val storeNumber:String="",
    val formattedAddress:String=streetAddress,
    val creditBlocked:Boolean,
    val migrationNeeded:Boolean,
    val nonOrderOutlet:Boolean,
    val displayOutletNumber:String?=null
){


    fun isOutletCreditBlock() : Boolean{

        // A nonOrderOutlet never reports a credit block, even when creditBlocked is true.
        if (nonOrderOutlet) return false
        return creditBlocked
    }

}
