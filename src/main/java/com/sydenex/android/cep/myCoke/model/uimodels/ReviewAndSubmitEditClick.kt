package com.sydenex.android.cep.myCoke.model.uimodels

/**
 * Sealed set of edit targets on review-and-submit, each carrying an integer with a default; a when
 * over them needs no else branch.
 */
sealed class ReviewAndSubmitEditClick {
    class DeadlineDate(val deadlineDate: Int = 3): ReviewAndSubmitEditClick()
    class Availability(val availability: Int = 3): ReviewAndSubmitEditClick()
    class ProblemDetails(val problemType: Int = 1): ReviewAndSubmitEditClick()
    class ContactInformation(val contactInformation: Int = 4): ReviewAndSubmitEditClick()
}
