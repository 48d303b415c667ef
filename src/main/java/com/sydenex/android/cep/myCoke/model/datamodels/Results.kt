/*
 * Holds one order result as Gson maps it from JSON keys named by each @SerializedName. Totals,
 * status flag, identifiers, dates and delivery details are nullable strings; line items and any
 * EasyOrder are nested objects. No logic runs here, and callers read the mutable fields after
 * parsing.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.EasyOrder
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. Keys
 * absent from the JSON then stay null, or an empty list for statusMessage and lineItems. Amounts
 * remain strings, so any arithmetic means parsing them first.
 */
data class Results(
    @SerializedName("totalTax")
    var totalTax: String? = null,

    @SerializedName("totalProductAfterDiscount")
    var totalProductAfterDiscount: String? = null,

    @SerializedName("totalProduct")
    var totalProduct: String? = null,

    @SerializedName("totalEmptyAmount")
    var totalEmptyAmount: String? = null,

    @SerializedName("totalDiscount")
    var totalDiscount: String? = null,

    @SerializedName("statusMessage")
    var statusMessage: ArrayList<String> = ArrayList(),

    @SerializedName("statusFlag")
    var statusFlag: String? = null,

    @SerializedName("salesforceOrderID")
    var salesforceOrderID: String? = null,

    @SerializedName("salesDocumentNumber")
    var salesDocumentNumber: String? = null,

    @SerializedName("poNumber")
    var poNumber: String? = null,

    @SerializedName("orderCreateDateTime")
    var orderCreateDateTime: String? = null,

    @SerializedName("netInvoice")
    var netInvoice: String? = null,

    @SerializedName("minimumOrderQuantityFee")
    var minimumOrderQuantityFee: String? = null,

    @SerializedName("lineItems")
    var lineItems: ArrayList<LineItems> = ArrayList(),

    @SerializedName("externalReferenceNumber")
    var externalReferenceNumber: String? = null,

    @SerializedName("easyOrder")
    var easyOrder: EasyOrder? = null,

    @SerializedName("deliveryInstructions")
    var deliveryInstructions: String? = null,

    @SerializedName("deliveryDate")
    var deliveryDate: String? = null,

    @SerializedName("deliveryCharges")
    var deliveryCharges: String? = null,

    @SerializedName("creditStatus")
    var creditStatus: String? = null,
)
