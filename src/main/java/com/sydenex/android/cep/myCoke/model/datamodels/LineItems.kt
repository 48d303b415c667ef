/*
 * Holds one order line as read from JSON by Gson, with each field bound to the JSON key named in
 * its SerializedName annotation.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Prices and quantity are stored as nullable strings, not numbers, so any arithmetic must parse
 * them first and handle null or malformed text. Every field is mutable and nullable, including
 * adjustments, which starts as an empty list but can still be set to null, so readers must check
 * it before iterating.
 */
data class LineItems (

    @SerializedName("upc"            ) var upc           : String?           = null,
    @SerializedName("uom"            ) var uom           : String?           = null,
    @SerializedName("unitPrice"      ) var unitPrice     : String?           = null,
    @SerializedName("tradeMark"      ) var tradeMark     : String?           = null,
    @SerializedName("suom"           ) var suom          : String?           = null,
    @SerializedName("sku"            ) var sku           : String?           = null,
    @SerializedName("quantity"       ) var quantity      : String?           = null,
    @SerializedName("parentItem"     ) var parentItem    : String?           = null,
    @SerializedName("multipleCheck"  ) var multipleCheck : Boolean?          = null,
    @SerializedName("itemPrice"      ) var itemPrice     : String?           = null,
    @SerializedName("itemNetPrice"   ) var itemNetPrice  : String?           = null,
    @SerializedName("gtin"           ) var gtin          : String?           = null,
    @SerializedName("easyOrderItem"  ) var easyOrderItem : EasyOrderItem? = null,
    @SerializedName("description"    ) var description   : String?           = null,
    @SerializedName("basePrice"      ) var basePrice     : String?           = null,
    @SerializedName("adjustments"    ) var adjustments   : ArrayList<Adjustments>? = arrayListOf()

)
