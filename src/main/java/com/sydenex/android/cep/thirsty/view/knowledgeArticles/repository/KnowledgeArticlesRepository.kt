/*
 * An open repository that passes article fetches straight through to the data source it was
 * constructed with.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.repository

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.KnowledgeArticles
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.datasource.KnowledgeArticlesDataSource

open class KnowledgeArticlesRepository(private val dataSource: KnowledgeArticlesDataSource) {

    /**
     * Returns the data source's nullable result unchanged, without caching, mapping or error
     * handling.
     */
    suspend fun fetchKnowledgeArticles() = dataSource.fetchKnowledgeArticles()

}
