/*
 * Holds one nullable ProblemType that defaults to an instance built from emptyList().
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Data(
    var problemType : ProblemType? = ProblemType(emptyList(),"")
)
