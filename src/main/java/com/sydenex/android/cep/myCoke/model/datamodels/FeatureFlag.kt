/*
 * Holds one named on/off feature switch with its config entries, and is parcelable so it can pass
 * between Android components inside a bundle or intent.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureFlag(
    val featureName: String,
    val featureValue: Boolean,
    val configList: List<ConfigList>
) : Parcelable {

    companion object {

        /**
         * The feature-name constants contain spaces, so they match only the exact text.
         */
        const val SMALL_PART_FEATURE = "SMALL PART"
        const val EST_FEATURE = "EST"
        const val GUEST_EST_FEATURE = "GUEST EST"
        const val THIRSTY_FEATURE = "THIRSTY"
        const val PLANNED_REQUEST_FEATURE = "PLANNED REQUEST"

    }
}
