/*
 * Gson model for a problem question and its answer options, read from either "question"/"options"
 * or "problem"/"subproblem" JSON keys.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ProblemType(
    @SerializedName(value = "options", alternate = ["subproblem"])
    val options: List<ProblemTypeOption> = listOf(),
    @SerializedName(value = "question", alternate = ["problem"])
    val question: String
)
