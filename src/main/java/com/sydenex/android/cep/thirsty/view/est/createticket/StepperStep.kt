/*
 * Names the seven stepper steps as singleton objects of a sealed class, so steps compare by
 * identity and `when` can be exhaustive.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

sealed class StepperStep {
    object Availability : StepperStep()
    object ServiceProblemType : StepperStep()

    object ProblemType : StepperStep()
    object ProblemDetails : StepperStep()
    object DeadlineDate : StepperStep()
    object ReviewAndSubmit : StepperStep()
    object ContactInformation : StepperStep()
}
