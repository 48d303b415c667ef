/*
 * Pairs a nullable color string with a nullable key for UI use.
 */
package com.sydenex.android.cep.freestyle.model

data class DispenserColorStateUiModel(
        val color: String?,
        val key: String?,
) {

    override fun toString(): String {
        return "DispenserColorStateUiModel(color=$color, key=$key)"
    }
}
