/*
 * Wraps a UserDetails value under the field name data, adding nothing else.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UpdateUser(
    val data: UserDetails
)
