/*
 * A suspend contract for fetching knowledge articles as a nullable APIResult holding either an
 * article list or an FCException.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.datasource

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.KnowledgeArticles

interface KnowledgeArticlesDataSource {
    suspend fun fetchKnowledgeArticles(): APIResult<List<KnowledgeArticles>, FCException>?
}
