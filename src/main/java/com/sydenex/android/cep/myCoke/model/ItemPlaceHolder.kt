/*
 * Holds placeholder keys and values as two lists, both empty by default.
 */
package com.sydenex.android.cep.myCoke.model

data class ItemPlaceHolder(
  val placeholderKey: List<String> = emptyList(),
  val placeholderValues: List<PlaceholderValue> = emptyList()
)
