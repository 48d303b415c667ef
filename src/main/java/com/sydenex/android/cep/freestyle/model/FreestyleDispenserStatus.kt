/*
 * Models a dispenser's status as a closed set of singletons, and maps server status codes to them
 * and each one to a display label.
 */
package com.sydenex.android.cep.freestyle.model

sealed class FreestyleDispenserStatus {

    object Critical : FreestyleDispenserStatus()
    object CriticalCleaning : FreestyleDispenserStatus()
    object Normal : FreestyleDispenserStatus()
    object AttentionNeeded : FreestyleDispenserStatus()
    object NotFound : FreestyleDispenserStatus()

    /**
     * The else branch covers Normal, so Normal reads "Normal".
     */
    override fun toString(): String {
        return when (this) {
            Critical -> "Critical"
            CriticalCleaning -> "Critical Cleaning"
            AttentionNeeded -> "Attention Needed"
            NotFound -> "Not Found"
            else -> "Normal"
        }
    }


    companion object {
        /**
         * Matching is exact and case-sensitive, so "critical" or any unknown code becomes Normal.
         */
        fun getDispenserStatus(freestyleDispenserStatus: String): FreestyleDispenserStatus =
            when (freestyleDispenserStatus) {
                "CRITICAL" -> FreestyleDispenserStatus.Critical
                "CRITICAL_CLEANING" -> FreestyleDispenserStatus.CriticalCleaning
                "ATTENTION_NEEDED" -> FreestyleDispenserStatus.AttentionNeeded
                "NOT_FOUND" -> FreestyleDispenserStatus.NotFound
                else -> FreestyleDispenserStatus.Normal
            }
    }
}
