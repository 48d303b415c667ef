/*
 * Integer codes for the two card kinds RapidOrderBuilderAdapter builds and draws.
 */
package com.sydenex.android.cep.myCoke.view.components.rapidreorder

interface RAPID_ORDER_TYPE {
    companion object {
        const val ADAPTER_CARD_TYPE = 8
        const val ORDER_DOWNLOAD = 9
    }
}
