/*
 * Holds an id, name and parentId, all required non-null strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ProductPartList(val parentId : String, val name : String, val id : String)
