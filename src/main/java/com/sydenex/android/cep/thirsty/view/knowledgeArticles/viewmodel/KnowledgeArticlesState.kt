/*
 * Models the three screen states the knowledge-articles view model publishes: loading, a list of
 * article items to show, or an error carrying an exception.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.viewmodel

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView

sealed class KnowledgeArticlesState {
    class Available(val data: List<KnowledgeArticleItemView>) : KnowledgeArticlesState()
    /**
     * Falls back to a generic technical exception when no error is given.
     */
    class Error(val error: FCException = TechnicalException(TechnicalErrorType.GENERIC)) :
        KnowledgeArticlesState()

    object Loading : KnowledgeArticlesState()
}
