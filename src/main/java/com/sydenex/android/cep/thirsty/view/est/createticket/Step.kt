package com.sydenex.android.cep.thirsty.view.est.createticket

/**
 * Data class, so equality also compares the onClick lambda by reference.
 */
data class Step(
    var isEnabled: Boolean = false,
    val title: Int,
    var isErrorFlow: Boolean = false,
    val onClick: () -> Unit,
)
