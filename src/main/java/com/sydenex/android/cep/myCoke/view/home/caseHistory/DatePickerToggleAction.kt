package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DatePickerToggleAction(private val showPicker: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Each call flips the flag, so one action both opens and closes the picker.
        showPicker.value = !showPicker.value
    }
}
