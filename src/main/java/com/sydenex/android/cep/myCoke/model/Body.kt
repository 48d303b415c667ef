/*
 * Holds a title that defaults to null and points that default to an empty list.
 */
package com.sydenex.android.cep.myCoke.model

data class Body(val title: String? = null, val points: List<String> = emptyList())
