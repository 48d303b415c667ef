/*
 * Mutable holder for a small-part request: outlet, chosen results, user and delivery notes, each
 * starting null or empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

data class SmallPartData(
    var outlet: OutletResultUIModel? = null,
    var items: List<SmallPartResult> = emptyList(),
    var user: OtherUser? = null,
    var deliveryNotes: String? = null
) {

    companion object {
        /**
         * Equal to calling the no-argument constructor.
         */
        fun getEmptyData() = SmallPartData(null, emptyList(), null,null)
    }
}
