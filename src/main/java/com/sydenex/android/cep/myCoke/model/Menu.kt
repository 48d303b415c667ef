/*
 * Holds the list of menu entries, empty by default.
 */
package com.sydenex.android.cep.myCoke.model

data class Menu(val items: List<MenuItem> = emptyList())
