/*
 * Builds the knowledge-articles view model for a ViewModelProvider, passing in a repository that
 * defaults to one backed by a remote data source. The cast is unchecked, so whatever class is
 * requested, this view model is returned.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.datasource.KnowledgeArticlesRemoteDataSource
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.repository.KnowledgeArticlesRepository

@Suppress("UNCHECKED_CAST")
class KnowledgeArticlesViewModelFactory(private val repository: KnowledgeArticlesRepository = KnowledgeArticlesRepository(KnowledgeArticlesRemoteDataSource())) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KnowledgeArticlesViewModel(repository) as T
    }
}
