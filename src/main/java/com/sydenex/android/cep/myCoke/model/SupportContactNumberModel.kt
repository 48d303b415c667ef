/*
 * Wraps exactly one SupportContactNumberItem, stored under the guest_freestyle_support_number
 * property.
 */
package com.sydenex.android.cep.myCoke.model

data class SupportContactNumberModel (
    val guest_freestyle_support_number: SupportContactNumberItem
)
