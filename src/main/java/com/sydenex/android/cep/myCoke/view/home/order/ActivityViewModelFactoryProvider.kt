/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are built the way
 * the activity builds them; requireActivity throws when detached.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) {

    operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
