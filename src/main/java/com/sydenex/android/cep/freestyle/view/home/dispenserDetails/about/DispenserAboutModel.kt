/*
 * Describes the rows of the dispenser About list: label/value item rows, whose styling and link
 * fields are optional, and a footer row that always carries a click event.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

sealed class DispenserAboutModel {

    data class DispenserAboutItemModel(
        val displayName: String,
        val value: String,
        val dispenserType: String? = null, // Use null as default empty value
        val showRightArrow: Boolean = false,
        val externalLinkColor: Int? = null,
        val linkEvent: DispenserAboutEvent? = null
    ) : DispenserAboutModel()

    data class DispenserAboutFooterModel(
        val linkEvent: DispenserAboutEvent
    ) : DispenserAboutModel()

}
