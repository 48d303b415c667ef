/*
 * Holds one order item's text fields; easyOrderItem may hold any value or null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class OrderItems(val description:String,val tradeMark:String,val sku: String,val quantity:String,val parentItem:String,val easyOrderItem:Any?)
