/*
 * Copies the Boolean it receives into the picker flag; each value is written as given, even if it
 * is unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DatePickerFlagCallback(
    private val showPicker: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        showPicker.value = flag
    }
}
