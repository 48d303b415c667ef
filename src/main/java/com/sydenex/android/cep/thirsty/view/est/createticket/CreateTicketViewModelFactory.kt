package com.sydenex.android.cep.thirsty.view.est.createticket

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository

/**
 * CreateTicketViewModelFactory is responsible to construct and return an instance of ViewModel.
 *
 * @property createTicketFeatureType Type of the ticket for ViewModel
 * @property ticketRepository Instance of the ServiceTicketRepository used to access the necessary data.
 *
 */
class CreateTicketViewModelFactory(
    val createTicketFeatureType: String,
    private val ticketRepository: ServiceTicketRepository =
        createDefaultRepository(createTicketFeatureType),
    private val supportRepository: SupportRepository = SupportRepository(),
    private val application: Application
    ) : ViewModelProvider.Factory{

    /**
     * Builds a CreateTicketViewModel whatever modelClass asks for. The cast is unchecked, so a
     * request for another type fails where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CreateTicketViewModel(ticketRepository, supportRepository, createTicketFeatureType, application) as T
}
