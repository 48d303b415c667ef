/*
 * Builds the default ticket repository for the planned-request factory.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceTicketRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.guest.CreateGuestTicketRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.guest.GuestTicketDataSource

/**
 * Each call creates a new guest repository with fresh guest-ticket and user data sources.
 */
fun createGuestTicketRepository(): ServiceTicketRepository {
    return CreateGuestTicketRepository(GuestTicketDataSource(), GetUserDataSource())
}
