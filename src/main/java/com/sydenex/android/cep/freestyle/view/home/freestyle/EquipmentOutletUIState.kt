/*
 * Four-state sealed model for an outlet screen: Loading, Error, Available and Empty.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

sealed class EquipmentOutletUIState {
    object Loading : EquipmentOutletUIState()

    /**
     * Both fields have defaults, so Error() alone means a generic TechnicalException with
     * isDismissRequired false.
     */
    data class Error(
        val error: FCException = TechnicalException(TechnicalErrorType.GENERIC),
        val isDismissRequired: Boolean = false,
    ) : EquipmentOutletUIState()

    /**
     * selected and both outlet lists must be supplied; only the two flags default to false.
     */
    data class Available(
        val selected: EquipmentOutletUiState,
        val isFreestyleOutletAvailable: Boolean = false,
        val mergedOutlet: List<EquipmentOutletUiState>,
        val cocaColaOutlets: List<EquipmentOutletUiState>,
        val isFreestyleOrderingOutlet: Boolean = false,
    ) : EquipmentOutletUIState()

    object Empty : EquipmentOutletUIState()
}
