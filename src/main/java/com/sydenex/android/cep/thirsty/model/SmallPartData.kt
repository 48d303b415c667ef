/*
 * Mutable holder of an outlet, SmallPartResult items, an OtherUser and notes, all defaulting to
 * null or empty.
 */
package com.sydenex.android.cep.thirsty.model

import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

data class SmallPartData(
    var outlet: OutletResultUIModel? = null,
    var items:List<SmallPartResult> = listOf(),
    var user:OtherUser? = null,
    var deliveryNotes: String? = null
) {
    companion object {
        /**
         * Each read builds a fresh instance, so mutations never leak between callers.
         */
        val emptyData: SmallPartData
            get() {
                return SmallPartData()
            }
    }
}
