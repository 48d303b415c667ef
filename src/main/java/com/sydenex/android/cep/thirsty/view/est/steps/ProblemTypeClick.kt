/*
 * Describes two click outcomes for a problem-type step: a payload-free object and a class carrying
 * the chosen option's identifiers, label and position.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

sealed class ProblemTypeClick {
    object GetSupportContactNumber : ProblemTypeClick()
    class GetNextNode(
        val parentDecisionId : String,
        val label: String,
        val chosenEquipment: String,
        val equipmentValue: String,
        val selectedProblemPosition: Int,
        val reasonCode: String
    ) : ProblemTypeClick()
}
