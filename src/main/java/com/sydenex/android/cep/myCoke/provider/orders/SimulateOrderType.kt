/*
 * Five cart actions as enum constants, with no data or behaviour.
 */
package com.sydenex.android.cep.myCoke.provider.orders

enum class SimulateOrderType {
    UPDATECART,
    ADDTOCART,
    SIMULATECART,
    CLEARCART,
    SYNC_CART
}
