/*
 * A closed set of four singleton stepper stages, so a `when` over them can be exhaustive.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

sealed class StepperStep{

    object InventoryDays : StepperStep()
    object NoConsumptionData : StepperStep()
    object InventoryStock : StepperStep()
    object ReviewOrder : StepperStep()
}
