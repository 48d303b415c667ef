/*
 * Describes an outlet by store number, outlet number, encrypted outlet number, address and name,
 * each defaulting to an empty string.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import hl.ApiField

data class ThirstyOutlet(
    val storeNumber: String = "",
    val outletNumber: String = "",
    @ApiField(
        value = "encryptedExternalOutletNumber",
        alternate = ["encryptedOutletNumber"]
    )
    val encryptedExternalOutletNumber: String = "",
    val outletAddress : String = "",
    val outletName : String = ""
)
