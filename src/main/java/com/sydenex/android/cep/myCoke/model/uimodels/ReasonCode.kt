package com.sydenex.android.cep.myCoke.model.uimodels

/**
 * Pairs a reason code with its id and phoneFix flag; only id is mutable.
 */
data class ReasonCode(var id: String,
                      val reasonCode: String,
                      val phoneFix: Boolean)
