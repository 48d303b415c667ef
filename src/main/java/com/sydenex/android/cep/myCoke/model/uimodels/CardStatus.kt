/*
 * Defines three card states, each with an explicit integer index.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

/**
 * Each index currently equals its constant's declaration ordinal, starting at zero.
 */
enum class CardStatus(val index: Int) {
    EXPIRING_SOON(0),
    EXPIRED(1),
    VALID(2)
}
