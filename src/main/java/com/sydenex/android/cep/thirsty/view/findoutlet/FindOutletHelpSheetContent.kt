/*
 * Builds the content lambda for the find-outlet help bottom sheet. The description text depends on
 * the search mode, and only the account and business-address modes get a hint image. The shared
 * helpVisible flag drives both the title and the click handler: the title shows only while it is
 * true. Each click calls showBottomSheet, which flips the flag after showing or hiding the sheet,
 * so the next click does the opposite.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.BottomSheetSearchHelpContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the find-outlet help bottom sheet. Hint text and image follow the current
 * search mode; the help title is only shown while [helpVisible] is set.
 */
internal fun findOutletHelpSheetContent(
    outletState: FindOutletUIState,
    scope: CoroutineScope,
    activity: FindYourOutletActivity,
    bottomSheetState: ModalBottomSheetState,
    helpVisible: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    val title = if (helpVisible.value) stringResource(R.string.Help_Tips) else ""
    val subtitle = stringResource(R.string.having_trouble_finding_your_account)
    val description = when (outletState) {
        is FindOutletUIState.SearchByOutletUIState ->
            stringResource(R.string.This_is_where_you_can_find_your_account_number_on_an_invoice)
        is FindOutletUIState.SearchByBusinessAddressUIState ->
            stringResource(R.string.This_is_where_you_can_find_your_business_address_on_an_invoice)
        is FindOutletUIState.SearchByPhoneUIState ->
            stringResource(R.string.This_is_where_you_can_find_your_Phone_number)
        is FindOutletUIState.SearchByStoreNumberUIState ->
            stringResource(R.string.This_is_where_you_can_find_your_Store_number)
        else -> stringResource(R.string.need_help_title)
    }
    val painter: Painter? = when (outletState) {
        is FindOutletUIState.SearchByOutletUIState ->
            painterResource(R.drawable.search_hint_design_account)
        is FindOutletUIState.SearchByBusinessAddressUIState ->
            painterResource(R.drawable.search_hint_design_address)
        else -> null
    }
    val onClick = remember(scope, activity, bottomSheetState) {
        { showBottomSheet(scope, activity, bottomSheetState, helpVisible) }
    }
    BottomSheetSearchHelpContent(title, subtitle, description, painter, onClick)
}

/**
 * Toggles the sheet from the shared helpVisible flag. True means show the sheet and clear the
 * flag; false means notify the activity, hide the sheet and set the flag again.
 */
private fun showBottomSheet(
    scope: CoroutineScope,
    activity: FindYourOutletActivity,
    bottomSheetState: ModalBottomSheetState,
    helpVisible: MutableState<Boolean>
) {
    // show and hide on ModalBottomSheetState are suspend functions, so the whole toggle runs in
    // the caller's coroutine scope.
    scope.launch {
        if (helpVisible.value) {
            bottomSheetState.show()
            // Cleared only after show returns, so the flag changes once the sheet has been shown.
            helpVisible.value = false
        } else {
            // currentFocus is null when no view in the window has focus.
            val currentFocus: View? = activity.window.currentFocus
            if (currentFocus != null) {
                // The activity callback is nullable; when it is unset, or nothing is focused, this
                // step does nothing and the sheet is still hidden.
                activity.onFindOutletClicked?.invoke(currentFocus)
            }
            bottomSheetState.hide()
            // Set after hide returns, so the next click takes the show branch.
            helpVisible.value = true
        }
    }
}
