/*
 * Open and closed states of an item's buttons, plus both transitions between them.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

enum class ButtonsState {
    OPEN,
    OPENING,
    CLOSED,
    CLOSING
}
