/*
 * Maps an issue name onto one of five singleton issue kinds, so callers can branch exhaustively
 * with when over a closed set.
 */
package com.sydenex.android.cep.myCoke.model

sealed class FreestyleIngredientIssueType {
    object None: FreestyleIngredientIssueType()
    object SoldOut: FreestyleIngredientIssueType()
    object PurgeTrouble: FreestyleIngredientIssueType()
    object NotAvailable: FreestyleIngredientIssueType()
    object PrimeTrouble: FreestyleIngredientIssueType()

    companion object {
        fun getIngredientIssueType(name: String?): FreestyleIngredientIssueType {
            // Matching is exact and case-sensitive: null, empty or any unlisted name, such as
            // "sold_out", gives None.
            return when (name) {
                "SOLD_OUT" -> SoldOut
                "PURGE_TROUBLE" -> PurgeTrouble
                "NOT_AVAILABLE" -> NotAvailable
                "PRIME_TROUBLE" -> PrimeTrouble
                else -> None
            }
        }
    }
}
