/*
 * Carries one MaterialList, named customer, that must be passed at construction.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class CustomerProduct(
    val customer: MaterialList
)
