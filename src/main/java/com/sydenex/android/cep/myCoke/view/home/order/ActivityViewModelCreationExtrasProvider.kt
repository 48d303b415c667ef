/*
 * Supplies CreationExtras for an activity-scoped view model: the given producer wins when it
 * returns non-null, otherwise the host activity's defaults are used.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) {

    operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        // A null producer and a producer returning null both end here; requireActivity throws if
        // the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
