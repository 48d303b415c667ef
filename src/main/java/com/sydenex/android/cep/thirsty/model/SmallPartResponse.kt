/*
 * Holds a caseNumber and a caseId; only caseNumber is publicly readable.
 */
package com.sydenex.android.cep.thirsty.model

data class SmallPartResponse(
    val caseNumber:String,
    private val caseId: String
)
