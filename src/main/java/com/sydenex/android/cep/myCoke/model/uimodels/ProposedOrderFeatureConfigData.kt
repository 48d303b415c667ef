/*
 * Turns an optional proposed-order config item into non-null display strings for label,
 * description, colours, background and analytics label.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.ProposedOrderItems

data class ProposedOrderFeatureConfigData(
        val label: String,
        val description: String,
        val labelColor: String,
        val background: String,
        val descriptionColor: String,
        val analyticsLabel: String
) {
    /**
     * A null item, or any null field on it, yields an empty string, so no property is ever null.
     */
    constructor(item: ProposedOrderItems?) : this(
            item?.label ?: "",
            item?.description ?: "",
            item?.label_color ?: "",
            item?.background ?: "",
            item?.description_color ?: "",
            item?.analytics_label ?: ""
    )

}
