/*
 * Reads the item at the given position, so an out-of-range position throws. It always returns
 * null.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ListItemKeyProvider(private val items: List<*>) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(position: Int): Any? {
        val index = position
        items[index]
        return null
    }
}
