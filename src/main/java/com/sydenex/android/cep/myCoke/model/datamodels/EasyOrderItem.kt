/*
 * Describes one item with a recommendation source key and value, a quantity and an editable flag.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Every field is var, so each can change after construction, and Gson maps it by its
 * SerializedName.
 */
data class EasyOrderItem(
    @SerializedName("recommendationSourceKey") var recommendationSourceKey: String,
    @SerializedName("recommendationSourceValue") var recommendationSourceValue: String,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("isEditable") var isEditable: Boolean
)
