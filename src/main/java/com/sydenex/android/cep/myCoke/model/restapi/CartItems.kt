/*
 * Describes a cart line whose quantity is text; only legacyMaterialId may be null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CartItems
(val sku : String,
 val quantity : String,
 val description : String,
 val legacyMaterialId : String?)
