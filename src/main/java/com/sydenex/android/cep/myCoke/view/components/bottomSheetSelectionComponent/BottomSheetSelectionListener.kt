/*
 * Single callback that reports a selection by its integer index.
 */
package com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent

interface BottomSheetSelectionListener {
    fun onItemSelected(index: Int)
}
