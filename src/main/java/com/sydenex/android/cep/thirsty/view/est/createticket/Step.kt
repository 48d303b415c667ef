package com.sydenex.android.cep.thirsty.view.est.createticket

/**
 * Data class, so equality also compares the onclick lambda by reference.
 */
data class Step(
    var isEnable: Boolean = false,
    val buttonTextResourceId: Int,
    var isErrorFlow: Boolean = false,
    val onclick: () -> Unit,
)
