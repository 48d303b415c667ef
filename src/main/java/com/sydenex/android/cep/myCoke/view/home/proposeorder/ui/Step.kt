/*
 * Holds one stepper step's enabled and error flags, text resource ids and click action.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

data class Step(
    var isEnable : Boolean = false,
    val buttonTextResourceId : Int = 0,
    val titleTextResourceId : Int = 0,
    var isErrorFlow : Boolean = false,
    val onclick: () -> Unit

)
