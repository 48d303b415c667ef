package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import kotlin.jvm.internal.Lambda

class SmallPartItemKeys(
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    // Reads the item at the index; no separate content type is used
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, even though the result is always null.
        items[index]
        return null
    }
}
