package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.n2_2

import k1.k1_2

import sn.i_2
import sn.m0_2

import w0.y_2

import z0.c_2

/**
 * Lambda that handles focus change events for the quantity input field.
 * Launches one job in [scope] when the field gains focus and another when it loses focus.
 */
internal class FocusChangeListener(
    private val scope: m0_2,
    private val listState: y_2,
    private val onToggle: (Boolean) -> Unit,
    private val hasQuantity: k1_2<Boolean>,
    private val viewRequester: c_2,
    private val itemIndex: Int,
    private val sheetVisible: k1_2<Boolean>,
    private val keyboardController: n2_2,
    private val activity: SmallPartActivity
): (FocusState) -> Unit {
    /**
     * The two branches cover every FocusState, so each event starts exactly one task in scope. A
     * gain followed by a loss starts two separate tasks.
     */
    override fun invoke(it: FocusState) {
        when{
            // Gaining focus starts QuantityFocusGainedTask with the list state, view requester and
            // item index.
            it.hasFocus -> {
                i_2.d(
                    scope, null, null,
                    QuantityFocusGainedTask(listState, onToggle, hasQuantity, viewRequester, itemIndex, null),
                    3, null
                )
            }
            // Losing focus starts QuantityFocusLostTask, which also receives the sheet flag,
            // keyboard controller and activity.
            !it.hasFocus -> {
                i_2.d(
                    scope, null, null,
                    QuantityFocusLostTask(sheetVisible, keyboardController, listState, activity, onToggle, hasQuantity, null),
                    3, null
                )
            }
        }
    }
}
