/*
 * Handles a ticket-creation result. A null pair is ignored; otherwise the creation is logged, the
 * pair's text and flag are shown, and the activity finishes.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import kotlin.jvm.functions.Function1

internal class ResultListener(private val owner: CreateTicketActivity) :
    Function1<Pair<String, Boolean>?, Unit> {
    override fun invoke(result: Pair<String, Boolean>?) {
        if (result != null) {
            // bottlerName and ids are passed as null when there is no equipment outlet state.
            CreateTicketActivity.getViewModel(owner).logTicketCreated(
                CreateTicketActivity.getEquipmentOutletState(owner)?.bottlerName,
                CreateTicketActivity.getSelectedId(owner),
                CreateTicketActivity.getEquipmentOutletState(owner)?.ids
            )
            CreateTicketActivity.showResult(owner, result.first, result.second)
            owner.finish()
        }
    }

}
