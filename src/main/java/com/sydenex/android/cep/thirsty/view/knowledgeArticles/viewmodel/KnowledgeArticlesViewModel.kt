/*
 * Loads knowledge articles from the repository on the IO dispatcher, maps them to display items
 * sorted by category, and keeps them in one shared list that search queries filter. Both paths
 * publish through postValue on a single LiveData because they run off the main thread.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.repository.KnowledgeArticlesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KnowledgeArticlesViewModel(private val knowledgeArticlesRepository: KnowledgeArticlesRepository) :
    ViewModel() {

    private val _state = MutableLiveData<KnowledgeArticlesState>()
    val state: LiveData<KnowledgeArticlesState>
        get() = _state
    /**
     * Master list that searches read from; it is locked on itself because load and search
     * coroutines can touch it from different IO threads.
     */
    private val articles: MutableList<KnowledgeArticleItemView> = ArrayList()

    init {
        loadKnowledgeArticles()
    }

    fun loadKnowledgeArticles() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(KnowledgeArticlesState.Loading)

            // A null result posts nothing further, so the state stays at Loading.
            when (val articlesState = knowledgeArticlesRepository.fetchKnowledgeArticles()) {
                is Success -> {
                    // Fetched items are appended to whatever the list already holds; categories
                    // are joined with the default ", " separator, so [A, B] becomes "A, B".
                    synchronized(articles) { articles.addAll(articlesState.data
                        .map {
                            KnowledgeArticleItemView(
                                category = it.category.joinToString { category -> category },
                                question = it.question,
                                answer = it.answer ?: ""
                            )
                        }.sortedBy { it.category }) }

                    _state.postValue(KnowledgeArticlesState.Available(articles))
                }
                is Failure -> {
                    _state.postValue(KnowledgeArticlesState.Error(articlesState.failure))
                }
                null -> {}
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // Copies under the lock so filtering runs without holding it and cannot see a
            // concurrent addAll.
            val snapshot = synchronized(articles) { articles.toList() }
            // An empty query restores the full list; otherwise matching ignores case and checks
            // the question or the joined category text.
            if (query.isEmpty()) {
                _state.postValue(KnowledgeArticlesState.Available(snapshot))
            } else {
                _state.postValue(
                    KnowledgeArticlesState.Available(
                        snapshot.filter { article ->
                            article.question.contains(query, true) ||
                                    article.category.contains(query, true)
                        }
                    )
                )
            }
        }

    }
}
