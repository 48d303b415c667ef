@file:JvmName("CreateTicketViewModelFactoryKt")

package com.sydenex.android.cep.thirsty.view.est.createticket

import com.sydenex.android.cep.thirsty.view.est.createticket.guest.CreateGuestTicketRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.guest.GuestTicketDataSource

/**
 * Creates a default [ServiceTicketRepository] for a given feature type. Currently supports only the [CreateGuestTicketRepository] implementation.
 *
 * @param createTicketFeatureType The feature type for which the repository is to be created
 * @return The default [ServiceTicketRepository] for the given feature type
 */
fun createDefaultRepository(createTicketFeatureType: String): ServiceTicketRepository =
    CreateGuestTicketRepository(
        GuestTicketDataSource(),
        GetUserDataSource()
    )
