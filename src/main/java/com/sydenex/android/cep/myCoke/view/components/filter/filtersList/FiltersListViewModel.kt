/*
 * The view model bound to the filters layout; it holds no state.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filtersList

import androidx.lifecycle.ViewModel

class FiltersListViewModel : ViewModel() {

}
