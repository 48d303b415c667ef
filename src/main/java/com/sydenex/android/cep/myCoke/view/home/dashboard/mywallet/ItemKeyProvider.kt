/*
 * Supplies a key for a list index by reading that item; the key returned is null.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

internal class ItemKeyProvider(private val items: List<Any?>) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
