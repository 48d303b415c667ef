/*
 * Maps a status code string to one of five singleton states and renders each state as a display
 * label. Any string other than the four listed codes, including an empty one, becomes Normal.
 */
package com.sydenex.android.cep.myCoke.model

sealed class FreestyleDispenserStatus {
    object Normal : FreestyleDispenserStatus()
    object Critical: FreestyleDispenserStatus()
    object CriticalCleaning: FreestyleDispenserStatus()
    object AttentionNeeded: FreestyleDispenserStatus()
    object NotFound: FreestyleDispenserStatus()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "critical" yields Normal.
         */
        fun getDispenserStatus(freestyleDispenserStatus: String) : FreestyleDispenserStatus {
            return when (freestyleDispenserStatus) {
                "CRITICAL" -> Critical
                "CRITICAL_CLEANING" -> CriticalCleaning
                "ATTENTION_NEEDED" -> AttentionNeeded
                "NOT_FOUND" -> NotFound
                else -> Normal
            }
        }
    }

    /**
     * Normal reaches the else branch and prints "Normal".
     */
    override fun toString(): String {
        return when(this) {
            Critical -> "Critical"
            CriticalCleaning -> "Critical Cleaning"
            AttentionNeeded -> "Attention Needed"
            NotFound -> "Not Found"
            else -> "Normal"
        }
    }
}
