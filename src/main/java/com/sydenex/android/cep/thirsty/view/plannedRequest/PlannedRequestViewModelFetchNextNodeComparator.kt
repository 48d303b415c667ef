/*
 * Sorts RequestTypes by category in descending order.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.myCoke.model.datamodels.RequestTypes

class PlannedRequestViewModelFetchNextNodeComparator : Comparator<RequestTypes> {

    override fun compare(o1: RequestTypes, o2: RequestTypes): Int {
        // The arguments are swapped, so the greater category comes first.
        return compareValues(o2.category, o1.category)
    }

}
