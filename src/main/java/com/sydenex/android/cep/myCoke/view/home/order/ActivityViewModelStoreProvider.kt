/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared with the
 * activity, not scoped to the fragment.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) {

    operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
