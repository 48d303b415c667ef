/*
 * Wraps a single CustomerDetails value under the field name customer.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserDetails (
    val customer: CustomerDetails
)
