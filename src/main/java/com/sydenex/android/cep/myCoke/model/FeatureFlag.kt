/*
 * Names a feature with its Config list; featureValue defaults to false when not given.
 */
package com.sydenex.android.cep.myCoke.model

data class FeatureFlag(
    val featureName: String,
    val configList: List<Config>,
    val featureValue: Boolean = false
)
