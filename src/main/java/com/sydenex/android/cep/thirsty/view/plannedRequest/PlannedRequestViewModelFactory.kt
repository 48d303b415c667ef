/*
 * Supplies the ViewModelProvider with a PlannedRequestViewModel built from a feature type, the
 * application and four repositories. Each repository has a default, so callers usually pass only
 * the feature type and the application. Because application follows the defaulted parameters, it
 * has to be passed by name unless every argument is given.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceTicketRepository
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.datasource.KnowledgeArticlesRemoteDataSource
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.repository.KnowledgeArticlesRepository

class PlannedRequestViewModelFactory(
    private val createTicketFeatureType: String,
    private val ticketRepository: ServiceTicketRepository = createGuestTicketRepository(),
    private val supportRepository: SupportRepository = SupportRepository(),
    private val thirstyOutletRepository: ThirstyRepository = ThirstyRepository(),
    private val knowledgeArticlesRepository: KnowledgeArticlesRepository = KnowledgeArticlesRepository(
        KnowledgeArticlesRemoteDataSource()
    ),
    private val application: Application
) : ViewModelProvider.Factory {

    /**
     * The factory ignores modelClass and always builds a PlannedRequestViewModel. Every model it
     * creates receives the same repository instances held by the factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlannedRequestViewModel(
            repository = ticketRepository,
            supportRepository = supportRepository,
            knowledgeArticlesRepository = knowledgeArticlesRepository,
            thirstyOutletRepository = thirstyOutletRepository,
            featureType = createTicketFeatureType,
            application = application
        ) as T
    }
}
