/*
 * Wraps a list of OutletData records; the list itself is non-null.
 */
package com.sydenex.android.cep.myCoke.model

data class OutletsResult(
    val outlets: List<OutletData>
)
