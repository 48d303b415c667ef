/*
 * Maps an ingredient's raw issue text to a closed set of singleton issue kinds, with None as the
 * fallback.
 */
package com.sydenex.android.cep.freestyle.model

sealed class FreestyleIngredientIssueType {
    object None : FreestyleIngredientIssueType()
    object NotAvailable : FreestyleIngredientIssueType()
    object SoldOut : FreestyleIngredientIssueType()
    object PurgeTrouble : FreestyleIngredientIssueType()
    object PrimeTrouble : FreestyleIngredientIssueType()

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, empty or any unlisted text yields None.
         */
        fun getIngredientIssueType(issueType: String?): FreestyleIngredientIssueType =
            when (issueType) {
                "NOT_AVAILABLE" -> NotAvailable
                "SOLD_OUT" -> SoldOut
                "PURGE_TROUBLE" -> PurgeTrouble
                "PRIME_TROUBLE" -> PrimeTrouble
                else -> None
            }
    }
}
