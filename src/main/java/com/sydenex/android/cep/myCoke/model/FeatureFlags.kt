/*
 * Carries a single required boolean, showFaq, which has no default value.
 */
package com.sydenex.android.cep.myCoke.model

data class FeatureFlags(val showFaq: Boolean)
