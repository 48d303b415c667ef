/*
 * Builds a nested category tree; the one-argument constructor makes a leaf with sequence 0 and no
 * options.
 */
package com.sydenex.android.cep.myCoke.model

data class DrinkCategory(
        val name: String,
        val sequence: Int,
        val options: List<DrinkCategory>) {
    constructor(category: String) : this(category, 0, emptyList())
}
