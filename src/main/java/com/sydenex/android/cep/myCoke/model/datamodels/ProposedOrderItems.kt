/*
 * Holds one proposed-order item's label, description, color and background strings, all nullable.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ProposedOrderItems(
    val label: String?,
    val description: String?,
    val label_color: String?,
    val background: String?,
    val description_color: String?,
    val analytics_label: String?
)
