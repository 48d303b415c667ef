/*
 * Sealed set of click events that a step can emit, so matching on them can be exhaustive; only
 * GetNextNode carries decision and equipment data.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

sealed class RequestTypeClick {

    class GetNextNode(
        val parentDecisionId: String,
        val label: String,
        val chosenEquipment: String,
        val equipmentValue: String,
        val selectedProblemPosition: Int
    ) : RequestTypeClick()

    /**
     * Position defaults to -1 when the caller omits it.
     */
    class InitiateEquipmentRepair(val selectedProblemPosition: Int = -1) : RequestTypeClick()

    object GetSupportContactNumber : RequestTypeClick()

}
