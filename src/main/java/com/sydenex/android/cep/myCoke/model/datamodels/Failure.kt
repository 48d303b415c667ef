package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Extends APIResult<Nothing>. T here types only the failure payload.
 */
data class Failure<T>(val failure: T) : APIResult<Nothing>()
