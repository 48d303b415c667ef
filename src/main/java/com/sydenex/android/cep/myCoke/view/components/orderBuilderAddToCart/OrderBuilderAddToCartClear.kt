/*
 * Callback for the component's clear action, bound to the layout in configure.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart

interface OrderBuilderAddToCartClear {
    fun onClear()
}
