/*
 * Names a subcategory and links it to its parent by string id.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SubCategory(val parentId: String, val name: String, val id: String)
