/*
 * Holds a list of SupportScreenBottler entries, which is empty when no items are passed to the
 * constructor.
 */
package com.sydenex.android.cep.myCoke.model

data class SupportScreen(
    val items: List<SupportScreenBottler> =  emptyList()
)
