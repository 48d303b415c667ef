/*
 * A closed set of two ingredient kinds: Cartridge and Macro.
 */
package com.sydenex.android.cep.myCoke.model

sealed class IngredientType {
    object Cartridge: IngredientType()
    object Macro: IngredientType()
}
