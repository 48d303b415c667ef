/*
 * Shows the equipment type selection screen on a white Scaffold, but only once the fragment's
 * equipment is set. It keeps its state on the fragment and its view model. It saves the first soft
 * input mode and applies adjust-resize. A non-empty search query opens the service ticket as an
 * equipment-not-listed message. Finally, it lists the categories built from the equipment.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import android.view.WindowManager
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.colorResource

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.extensions.getSoftInputMode

class EquipmentTypeSelectionContent(val fragment: EquipmentTypeSelectionFragment){

    @Composable
    fun Content() {
        Scaffold(backgroundColor = colorResource(id = R.color.white)) {
            fragment.equipment?.let {
                val search = fragment.viewModel.searchQuery.observeAsState()
                // Remember the current soft input mode so it can be restored later
                fragment.originalMode = fragment.originalMode ?: fragment.activity?.window?.getSoftInputMode()
                fragment.activity?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                search.value?.let { query ->
                    if (query.isNotEmpty()) {
                        fragment.goToServiceTicket(equipmentNotListedMsg = query)
                        // Resetting the query stops later recompositions from opening the ticket
                        // again.
                        fragment.viewModel.setSearchQuery("")
                        fragment.viewModel.setProgressVisible(false)
                    }
                }
                fragment.SetupList(fragment.viewModel.buildCategories(it))
            }
        }
    }
}
