/*
 * Tells which feature type a string names by exact, case-sensitive comparison with fixed labels
 * such as "EST" or "THIRSTY".
 */
package com.sydenex.android.cep.thirsty.view.est.common

object Utility {

    fun isEst(featureType: String): Boolean {
        return featureType == "EST"
    }

    fun isGuestEst(featureType: String): Boolean {
        return featureType == "GUEST EST"
    }

    fun isPlannedRequest(featureType: String): Boolean {
        return featureType == "PLANNED REQUEST"
    }

    fun isThirsty(featureType: String): Boolean {
        return featureType == "THIRSTY"
    }
}
