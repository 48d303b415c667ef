/*
 * Names a screen and an alert frequency, defaulting to Cleaning and Always.
 */
package com.sydenex.android.cep.myCoke.model

data class NoTranslationAlert(
    val screenName: ScreenName? = ScreenName.Cleaning,
    val frequency: AlertFrequency? = AlertFrequency.Always
)
