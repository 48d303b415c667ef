/*
 * Top of the nested payments shape: the data field, then customer inside it.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class StoredPaymentsV2Response(
    val data: StoredPaymentsData
)
