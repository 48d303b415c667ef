/*
 * Contact screen state: either loading, or available with the user to show.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser

sealed class ContactInfoUIState {

    object Loading : ContactInfoUIState()
    class Available(val user: OtherUser) : ContactInfoUIState()
}
