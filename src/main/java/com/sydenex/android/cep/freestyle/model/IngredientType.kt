/*
 * Closed set of two singleton ingredient kinds, so a when over IngredientType can be exhaustive.
 */
package com.sydenex.android.cep.freestyle.model

sealed class IngredientType() {
    object Macro : IngredientType()
    object Cartridge : IngredientType()
}
