/*
 * Boolean callback that first forwards the new value to onCheckedChange and then stores it in
 * checkedState, so the outer callback runs before the state changes.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import k1.k1_2
import kotlin.jvm.internal.Lambda

internal class SmallPartCheckedChangeHandler(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checkedState: k1_2<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onCheckedChange.invoke(isChecked)
        checkedState.value = isChecked
    }
}
