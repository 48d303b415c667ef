/*
 * Models the loading of equipment history as a closed set of states, so a when over it must handle
 * Loading, Available, NotAvailable and Error.
 */
package com.sydenex.android.cep.thirsty.view.est.history

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType

sealed class EquipmentHistoryState {
    class Available : EquipmentHistoryState()
    /**
     * With no argument, it carries a generic business error.
     */
    class Error(val exception: FCException = BusinessException(BusinessErrorType.GENERIC)) : EquipmentHistoryState()
    object Loading : EquipmentHistoryState()
    object NotAvailable : EquipmentHistoryState()
}
