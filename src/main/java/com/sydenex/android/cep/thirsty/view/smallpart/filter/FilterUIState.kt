/*
 * Describes the filter screen as either Loading, shared through one companion instance, or
 * Available with category keys and display texts paired by index.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.filter

sealed class FilterUIState {
    class Available (private val items: List<String>,private val displayItems: List<String>): FilterUIState(){
        fun getDisplayItems() : List<String> = displayItems
        fun getItems() : List<String> = items
    }

    class Loading : FilterUIState() {
        companion object {
            val loading = Loading()
        }
    }
}
