package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success

/**
 * Calls the api to retrieve support screen contents
 * and displays the phone number of the outlet's bottler, or an empty text
 */
internal suspend fun loadSupportContent(viewModel: OrderViewModel, outlet: Outlet?){
    viewModel.repository.loadSupportScreen().apply {
        when (this) {
            is Success -> {
                var items = data.items
                // With a null outlet no filtering happens, and the first item overall supplies the
                // phone.
                if (outlet != null) {
                    items = items.filter { item ->
                        item.ids.any { id -> id == outlet.bottler }
                    }
                }
                // The first matching item wins. No match, a null phone or a failed load all show
                // empty text.
                if (items.isNotEmpty()) {
                    viewModel._displayText.value = items.firstOrNull()?.phone ?: ""
                } else {
                    viewModel._displayText.value = ""
                }
            }
            else -> {
                viewModel._displayText.value = ""
            }
        }
    }
}
