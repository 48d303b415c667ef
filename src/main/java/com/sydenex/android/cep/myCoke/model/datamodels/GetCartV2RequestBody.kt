/*
 * V2 cart request keyed by a nullable bpNumber, with businessUnit defaulting to "FS".
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetCartV2RequestBody(
    var bpNumber: String?,
    var businessUnit: String = "FS"
)
