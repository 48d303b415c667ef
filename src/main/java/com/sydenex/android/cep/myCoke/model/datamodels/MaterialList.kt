/*
 * Wraps one AuthorizedMaterialList in a non-null, read-only property.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class MaterialList(
    val authorizedMaterialList: AuthorizedMaterialList
)
