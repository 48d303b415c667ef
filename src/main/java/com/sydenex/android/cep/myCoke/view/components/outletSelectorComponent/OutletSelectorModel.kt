/*
 * Holds the display strings for one outlet in the selector. Each secondary constructor maps a
 * different outlet source into the same fields and turns nulls into empty strings, and
 * accountLabel combines the name with whichever number is filled in.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent

import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

data class OutletSelectorModel(
    val accountName: String = "",
    val displayNumber: String = "",
    val streetAddress: String = "",
    val storeNumber: String = "",
    val bottlerName: String = "",
    val displayOutletNumber: String? = null
) {

    /**
     * The outlet's ids.displayNumber feeds both number fields, and bottlerName is always empty.
     * The address joins five parts with ", ", so a null outlet gives ", , , , ".
     */
    constructor(outlet: Outlet?) : this(
        accountName = outlet?.accountName ?: "",
        displayNumber = outlet?.ids?.displayNumber ?: "",
        streetAddress = "${outlet?.streetAddress ?: ""}, ${outlet?.city ?: ""}, ${outlet?.state ?: ""}, ${outlet?.zip ?: ""}, ${outlet?.country ?: ""}",
        storeNumber = outlet?.storeNumber ?: "",
        bottlerName = "",
        displayOutletNumber = outlet?.ids?.displayNumber.orEmpty()
    )

    /**
     * Builds the model from an explicit outlet name and number, taking the remaining fields from [outlet].
     *
     * @param accountName Outlet Name
     * @param displayNumber Outlet Number
     */
    constructor(

        accountName: String?,
        displayNumber: String?,
        outlet: Outlet?
    ) : this(
        accountName = accountName ?: "",
        displayNumber = displayNumber ?: "",
        streetAddress = "${outlet?.streetAddress ?: ""}, ${outlet?.city ?: ""}, ${outlet?.state ?: ""}, ${outlet?.zip ?: ""}, ${outlet?.country ?: ""}",
        storeNumber = outlet?.storeNumber ?: "",
        bottlerName = outlet?.bottlerName ?: "",
        displayOutletNumber = outlet?.displayOutletNumber.orEmpty()
    )

    /**
     * The ids value becomes displayNumber directly. displayOutletNumber stays null, so
     * accountLabel falls back to displayNumber.
     */
    constructor(outlet: EquipmentOutletUiState?) : this(
        accountName = outlet?.accountName ?: "",
        displayNumber = outlet?.ids ?: "",
        streetAddress = "${outlet?.streetAddress ?: ""}, ${outlet?.city ?: ""}, ${outlet?.state ?: ""}, ${outlet?.zip ?: ""}, ${outlet?.country ?: ""}",
        storeNumber = outlet?.storeNumber ?: "",
        bottlerName = "",
        displayOutletNumber = null
    )

    /**
     * The outlet address is taken as one already-built string, not assembled from parts.
     */
    constructor(outlet: OutletResultUIModel?) : this(
        accountName = outlet?.outletName ?: "",
        displayNumber = outlet?.outletNumber ?: "",
        streetAddress = outlet?.outletAddress ?: "",
        storeNumber = outlet?.storeNumber ?: "",
        bottlerName = "",
        displayOutletNumber = outlet?.displayOutletNumber.orEmpty()
    )

    // Account name followed by the display outlet number, or the display number if that is empty
    val accountLabel: String
        get() {
            // takeIf treats an empty string like null. For example, displayOutletNumber "" with
            // displayNumber "123" gives "123".
            val numberText = displayOutletNumber?.takeIf { it.isNotEmpty() }
                ?: displayNumber.takeIf { it.isNotEmpty() }
            // For example, name "Cafe" with number "123" gives "Cafe (123)". If both numbers are
            // empty or null, the label is just the name.
            return if (numberText != null) "${accountName} (${numberText})" else accountName
        }
}
