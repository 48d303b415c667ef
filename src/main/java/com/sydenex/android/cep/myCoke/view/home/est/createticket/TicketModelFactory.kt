/*
 * Returns a new TicketModel on every call; nothing is cached or shared between calls.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import kotlin.jvm.functions.Function0
import ticketui.TicketModel

internal object TicketModelFactory : Function0<TicketModel> {
    override fun invoke(): TicketModel {
        return TicketModel()
    }

}
