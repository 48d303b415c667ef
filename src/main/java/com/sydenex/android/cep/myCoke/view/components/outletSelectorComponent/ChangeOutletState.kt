/*
 * Models the stages of switching the selected outlet: idle, in progress, failed with an exception,
 * or changed with the new outlet.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.Outlet

sealed class ChangeOutletState{
    object InitialState : ChangeOutletState()
    /**
     * Without an explicit exception, a failure defaults to a generic technical error.
     */
    class Failed(val exception:FCException = TechnicalException(TechnicalErrorType.GENERIC)): ChangeOutletState()
    object InProgress : ChangeOutletState()
    class Changed( val newOutlet : Outlet) : ChangeOutletState()
}
