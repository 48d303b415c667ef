/*
 * Three delivery event kinds, each carrying a fixed index of 0, 1 or 2.
 */
package com.sydenex.android.cep.base.infrastructure.components

enum class EventType(val index: Int) {
    STANDARD_DELIVERY(0), OFF_DAY_DELIVERY(1), OTHERS(2)
}
