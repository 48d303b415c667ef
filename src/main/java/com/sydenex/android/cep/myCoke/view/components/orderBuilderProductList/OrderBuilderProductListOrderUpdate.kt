/*
 * Declares an empty interface with no members or behavior.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList

interface OrderBuilderProductListOrderUpdate
